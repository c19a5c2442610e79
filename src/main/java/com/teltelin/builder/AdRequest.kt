/*
 * Assembles an immutable ad request from an optional click ID, request UUID, survey format and
 * reward info; the Builder filters and trims string input before build copies the values out.
 */
package com.teltelin.builder

class AdRequest private constructor(
    val clickId: String?,
    val requestUuid: String?,
    val surveyFormat: SurveyFormat?,
    val rewardInfo: RewardInfo?,
) {
    class Builder {
        private var clickId: String? = null
        private var requestUuid: String? = null
        private var surveyFormat: SurveyFormat? = null
        private var rewardInfo: RewardInfo? = null
        private var surveyId: String? = null

        /**
         * Blank input is ignored rather than clearing an earlier value, so clickId("  ") after
         * clickId(" a ") keeps "a".
         */
        fun clickId(clickId: String): Builder {
            if (clickId.isNotBlank()) {
                this.clickId = clickId.trim()
            }
            return this
        }

        fun requestUuid(requestUuid: String): Builder {
            if (requestUuid.isNotBlank()) {
                this.requestUuid = requestUuid.trim()
            }
            return this
        }

        fun surveyFormat(surveyFormat: SurveyFormat) = apply { this.surveyFormat = surveyFormat }

        fun rewardInfo(rewardInfo: RewardInfo): Builder {
            // Reward info is kept only when both points and signature are non-blank; the stored
            // copy has both trimmed, and conversionRate passes through unchanged.
            if (rewardInfo.points.isNotBlank() && rewardInfo.signature.isNotBlank()) {
                this.rewardInfo = rewardInfo.copy(
                    points = rewardInfo.points.trim(),
                    signature = rewardInfo.signature.trim(),
                )
            }
            return this
        }

        fun build(): AdRequest {
            val adClickId = clickId?.trim()

            val adRewardInfo = rewardInfo

            return AdRequest(
                clickId = adClickId,
                requestUuid = requestUuid,
                surveyFormat = surveyFormat,
                rewardInfo = adRewardInfo,
            )
        }
    }
}
