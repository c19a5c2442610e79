/*
 * Copies a PartnerAdapter's extras, ID and version into a PartnerModel; only the extras lookup
 * takes the context.
 */
package com.ixdatra.models.factories

import android.content.Context
import com.ixdatra.models.PartnerModel
import com.ixdatra.partners.PartnerAdapter

object PartnerModelFactory {
  suspend fun create(context: Context, partner: PartnerAdapter): PartnerModel =
    PartnerModel(partner.getExtras(context), partner.getId(), partner.getVersion())
}
