package a.a.a.a.c.mapping

import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.CredentialRecord
import io.reactivex.functions.Function

class ValueExtractor<T> : Function<CredentialRecord<T>, T> {
    override fun apply(t: CredentialRecord<T>): T = t.value
}
