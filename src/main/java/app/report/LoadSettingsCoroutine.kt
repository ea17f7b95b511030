/*
 * Reads the first day of the week from the view model's settings store.
 */
package app.report

class LoadSettingsCoroutine(
    private val reportViewModel: ReportViewModel
) {
    suspend operator fun invoke() : Int {
        return reportViewModel.settingsRepository.getFirstDayOfWeek()
    }
}
