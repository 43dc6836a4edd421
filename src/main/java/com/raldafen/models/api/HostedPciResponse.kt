package com.raldafen.models.api

import com.google.common.base.Optional
import java.net.URLDecoder

/**
 * The hosted PCI service's reply to a card tokenization, a form-encoded line such as
 * "status=success&mappedCCNum=4111000000001111" or "status=error&errId=...&errMsg=...".
 */
data class HostedPciResponse(
    val status: Status,
    val mappedCreditCardNumber: Optional<String> = Optional.absent(),
    val errorId: Optional<String> = Optional.absent(),
    val errorMessage: Optional<String> = Optional.absent()
) {
    /**
     * SUCCESS: the card was tokenized. ERROR: the service declined it. MALFORMED: the reply was
     * empty, unreadable, or had no status (or a success without a token).
     */
    enum class Status { SUCCESS, ERROR, MALFORMED }

    val isSuccessful: Boolean get() = status == Status.SUCCESS

    companion object {
        private const val SUCCESS = "success"

        @JvmStatic
        fun from(pReply: String): HostedPciResponse {
            val fields = try {
                pReply.trim().split('&').filter { it.isNotEmpty() }.associate { pair ->
                    val key = pair.substringBefore('=')
                    URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
                }
            } catch (ex: IllegalArgumentException) {
                return HostedPciResponse(Status.MALFORMED)
            }
            val status = fields["status"] ?: return HostedPciResponse(Status.MALFORMED)
            val token = Optional.fromNullable(fields["mappedCCNum"]?.takeIf { it.isNotBlank() })
            return when {
                status != SUCCESS -> HostedPciResponse(Status.ERROR, errorId = Optional.fromNullable(fields["errId"]),
                    errorMessage = Optional.fromNullable(fields["errMsg"]))
                token.isPresent -> HostedPciResponse(Status.SUCCESS, mappedCreditCardNumber = token)
                else -> HostedPciResponse(Status.MALFORMED)
            }
        }
    }
}
