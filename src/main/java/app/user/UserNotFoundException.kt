package app.user

/** No user is signed in. */
class UserNotFoundException : Exception()
