/*
 * Turns a sign-in error response into a typed exception. The response holds an optional list of
 * error messages and an optional redirect URL. Reading exception passes the first message and the
 * URL to ErrorMapping, where each entry pairs a known message prefix with a factory for one
 * exception type. Entries are tried in declaration order, and the first prefix the message starts
 * with builds the result; any other message becomes MdlRunTimeException.
 */
package com.raldafen.services.error

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.services.exception.MdlRunTimeException
import com.raldafen.services.exception.model.MdlSSONoMemberFoundException
import com.raldafen.services.exception.model.MdlSignInInactiveAccountException
import com.raldafen.services.exception.model.MdlSignInInvalidCredentialsException
import com.raldafen.services.exception.model.MdlSignInInvalidPasswordCanResetException
import com.raldafen.services.exception.model.MdlSignInInvalidPasswordWithCounterCanResetException
import com.raldafen.services.exception.model.MdlSignInLockAccountWarningException
import com.raldafen.services.exception.model.MdlSignInLockedAccountException
import com.raldafen.services.exception.model.MdlSignInUserInStageStateException

data class MdlSignInError(
    @SerializedName("errors") val errors: Optional<List<String>> = Optional.absent(),
    @SerializedName("redirect_url") val redirectUrl: Optional<String> = Optional.absent()
) : ErrorTransformer.MappableErrorGroup {
  /**
   * Being a getter, this builds a new exception on every read rather than caching one. Only the
   * first message counts: later messages are ignored, and an absent or empty errors list gives
   * null.
   */
  override val exception: Exception
    get() = ErrorMapping.getException(errors.orNull()?.firstOrNull(), redirectUrl.orNull())

  /**
   * These texts are matched case-sensitively as prefixes of the server message, so any change in
   * wording or capitalisation on either side sends that message to the fallback exception.
   */
  companion object {
    private const val INVALID_PASSWORD_ERROR_MESSAGE = "Incorrect Password. Please try again."
    private const val INVALID_CREDENTIALS_ERROR_MESSAGE =
      "Please enter a valid Username or Email, and a password to continue"
    private const val INVALID_EMAIL_CREDENTIALS_ERROR_MESSAGE =
      "Incorrect Username or Password. Please try again"
    private const val LOCK_ACCOUNT_WARNING_ERROR_MESSAGE =
      "Too many login failures could cause your account to lock"
    private const val LOCKED_ACCOUNT_ERROR_MESSAGE =
      "Too many login failures have caused your account to lock"
    private const val INACTIVE_ACCOUNT_ERROR_MESSAGE = "Your account is not active"
    private const val PLEASE_ACTIVATE_YOUR_ACCOUNT_ERROR_MESSAGE =
      "Please activate your account in order to use RALDAFEN App"
    private const val NO_MEMBER_FOUND_ERROR_MESSAGE = "no member found"
    private const val USER_IS_LOCKED_ERROR_MESSAGE = "User is Locked"
    private const val USER_IN_STAGE_STATE_ERROR_MESSAGE = "Missing profile data."
    @Suppress("SpellCheckingInspection")
    private const val VALID_USER_INVALID_PASSWORD_RESET_PASSWORD =
        "Your Username or Password is incorrect. Please try again or if you don't remember your password, reset it now."
    // Only the start of this message is fixed, so text after "You have" can vary and still map
    // here. It does not overlap VALID_USER_INVALID_PASSWORD_RESET_PASSWORD, which starts "Your
    // Username or Password"; because startsWith is case-sensitive, "Your username..." matches only
    // this entry.
    private const val VALID_USER_INVALID_PASSWORD_RESET_PASSWORD_WITH_COUNTER =
        "Your username or password is incorrect. You have"
  }

  /**
   * apiErrorString is the prefix to look for, and exceptionFactory receives the full message plus
   * the redirect URL. Several entries share an exception type; for example, three credential
   * messages all produce MdlSignInInvalidCredentialsException.
   */
  private enum class ErrorMapping(
      private val apiErrorString: String,
      private val exceptionFactory: (String, String?) -> Exception
  ) {
    INVALID_CREDENTIALS(INVALID_CREDENTIALS_ERROR_MESSAGE, { errorMessage, _ ->
      MdlSignInInvalidCredentialsException(errorMessage)
    }),
    INVALID_PASSWORD(INVALID_PASSWORD_ERROR_MESSAGE, { errorMessage, _ ->
      MdlSignInInvalidCredentialsException(errorMessage)
    }),
    INVALID_EMAIL_CREDENTIALS(INVALID_EMAIL_CREDENTIALS_ERROR_MESSAGE, { errorMessage, _ ->
      MdlSignInInvalidCredentialsException(errorMessage)
    }),
    LOCK_ACCOUNT_WARNING(LOCK_ACCOUNT_WARNING_ERROR_MESSAGE, { errorMessage, _ ->
      MdlSignInLockAccountWarningException(errorMessage)
    }),
    USER_LOCKED(USER_IS_LOCKED_ERROR_MESSAGE, { errorMessage, _ ->
      MdlSignInLockedAccountException(errorMessage)
    }),
    LOCKED_ACCOUNT(LOCKED_ACCOUNT_ERROR_MESSAGE, { errorMessage, _ ->
      MdlSignInLockedAccountException(errorMessage)
    }),
    INACTIVE_ACCOUNT(INACTIVE_ACCOUNT_ERROR_MESSAGE, { errorMessage, _ ->
      MdlSignInInactiveAccountException(errorMessage)
    }),
    PLEASE_ACTIVATE_YOUR_ACCOUNT(PLEASE_ACTIVATE_YOUR_ACCOUNT_ERROR_MESSAGE, { errorMessage, _ ->
      MdlSignInInactiveAccountException(errorMessage)
    }),
    NO_MEMBER_FOUND(NO_MEMBER_FOUND_ERROR_MESSAGE, { errorMessage, _ ->
      MdlSSONoMemberFoundException(errorMessage)
    }),
    USER_IN_STAGE_STATE(USER_IN_STAGE_STATE_ERROR_MESSAGE, { errorMessage, redirectUrl ->
      MdlSignInUserInStageStateException(errorMessage, redirectUrl)
    }),
    RESET_ACCOUNT(VALID_USER_INVALID_PASSWORD_RESET_PASSWORD, { errorMessage, _ ->
      MdlSignInInvalidPasswordCanResetException(errorMessage)
    }),
    RESET_ACCOUNT_WITH_COUNTER(VALID_USER_INVALID_PASSWORD_RESET_PASSWORD_WITH_COUNTER, { errorMessage, _ ->
      MdlSignInInvalidPasswordWithCounterCanResetException(errorMessage)
    });

    companion object {
      /**
       * Null or unrecognised text falls back to MdlRunTimeException carrying the raw text, which
       * may itself be null. redirectUrl is handed to every factory, though only USER_IN_STAGE_STATE
       * uses it.
       */
      internal fun getException(apiErrorString: String?, redirectUrl: String?): Exception {
        if (apiErrorString != null) {
          // values() follows declaration order, so if a new prefix is also the start of another
          // entry's text, the entry listed first wins.
          for (value in values()) {
            if (apiErrorString.startsWith(value.apiErrorString)) {
              // The factory receives the whole message, not only the matched prefix, so the
              // exception keeps any trailing server text.
              return value.exceptionFactory(apiErrorString, redirectUrl)
            }
          }
        }
        return MdlRunTimeException(apiErrorString)
      }
    }
  }
}
