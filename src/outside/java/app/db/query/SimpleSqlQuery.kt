package app.db.query

class SimpleSqlQuery constructor() : P2.e_2 {

    var query: String? = null

    /**
     * Only the query text is kept; kind is not stored.
     */
    constructor(query: String, kind: Int) : this() {
        this.query = query
    }

    override fun a(): String? {
        return query
    }

    // There are no arguments to bind.
    override fun c(program: P2.d_2) {

    }
}
