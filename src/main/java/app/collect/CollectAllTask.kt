package app.collect

import kotlinx.coroutines.CoroutineScope
import sdk.network.data.manager.CollectionManager

class CollectAllTask(private val index: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (index) {
            0 -> {
                // Uploads only through an uploader already set; this task never creates one.
                val uploader = CollectionService.hiveClient
                if (uploader != null) {
                    uploader.uploadPending()
                }
            }
            else -> {
                CollectionManager.collectAll()
            }
        }
    }
}
