/*
 * Fetches the current user through the account manager. On success it starts a report refresh and
 * then stores the user in the view model state. On failure it appends a user-load error message
 * instead.
 */
package app.report

import com.melrelia.tabits.R
import app.message.ErrorMessage
import kotlinx.coroutines.flow.update
import java.util.UUID

class LoadUserCoroutine(
    private val reportViewModel: ReportViewModel
){
    suspend operator fun invoke() {
        reportViewModel.accountManager.getUser().fold(onSuccess = {
            val user = it
            reportViewModel.refresh()
            reportViewModel.viewModelState.update { it.copy(user = user) }
        }, onFailure = {
            // 2131886318 is the string resource of the error text
            reportViewModel.viewModelState.update {
                it.copy(
                    errorMessages = it.errorMessages + ErrorMessage(R.string.report_user_load_error, UUID.randomUUID().mostSignificantBits)
                )
            }
        })
    }
}
