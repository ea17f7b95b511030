package app.report

/** The period the report shows: one month ([month] zero-based, as Calendar.MONTH) or the summary. */
sealed interface ReportView

/**
 * January is 0 and December 11, so the value can go straight into Calendar.MONTH.
 */
data class MonthReportView(val month: Int, val year: Int) : ReportView

data object SummaryReportView : ReportView
