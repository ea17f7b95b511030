package app.report

import androidx.datastore.preferences.protobuf.l0_2
import app.message.ErrorMessage
import kotlinx.coroutines.flow.update
import java.util.UUID

/**
 * Fetches the signed-in account, then triggers a report refresh.
 */
class LoadUserCoroutine(
    private val reportViewModel: ReportViewModel
){
    suspend operator fun invoke() {
        // refresh() is called before the user is stored, so the refresh starts without the new
        // user in state.
        l0_2.m(reportViewModel.accountManager).fold(onSuccess = {
            val user = it
            reportViewModel.refresh()
            reportViewModel.viewModelState.update { it.copy(user = user) }
        }, onFailure = {
            // 2131886318 is the string resource of the error text
            reportViewModel.viewModelState.update {
                // Appends rather than replaces, so earlier unshown errors stay queued; the random
                // id tells repeated messages apart.
                it.copy(
                    errorMessages = it.errorMessages + ErrorMessage(2131886318, UUID.randomUUID().mostSignificantBits)
                )
            }
        })
    }
}
