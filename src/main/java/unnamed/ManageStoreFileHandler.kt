package unnamed

import android.content.Context
import com.elnera.disbursement.helper.ScopedStorageChecker

/**
 * Context and ScopedStorageChecker come in through the constructor, not a Koin lookup.
 */
class ManageStoreFileHandler(private val context: Context, private val scopedStorageChecker: ScopedStorageChecker) : FileHandlers {

}
