/*
 * Holds the login Request and the Result.Code values that a finished login is logged with. A
 * Request is built through its public constructor, then has its optional flags set. Its
 * writeToParcel writes it field by field, and CREATOR rebuilds it on the other side through the
 * private Parcel constructor, which reads the same fields in the same order. toLoginClientRequest
 * turns it into the Facebook SDK's own request by mapping each enum by constant name.
 */
package app.customtabs;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.login.CodeChallengeMethod;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginTargetApp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * A Facebook login: the request that FacebookActivity is started with, and the codes its result
 * is logged with.
 */
public final class LoginRequest {
    private LoginRequest() {
    }

    /** What a login asks for; it travels to FacebookActivity inside the intent, so it is Parcelable. */
    public static final class Request implements Parcelable {
        public final LoginConfig defaultAudience;
        public final Set<String> permissions;
        public final LoginBehavior loginBehavior;
        public final String authType;
        public final String applicationId;
        /** Ties the logged start and completion of this login together. */
        public final String authId;
        public final LoginTarget targetApp;
        public final String nonce;
        public final String codeVerifier;
        public final String codeChallenge;
        public final CodeChallengeMethod codeChallengeMethod;
        /**
         * These flags are not constructor arguments. They are set after construction and travel
         * through the parcel and into the SDK request.
         */
        public boolean isReauthorize;
        public String optionalId;
        public boolean resetState;
        public boolean isFoa;
        public boolean skipDeduplication;

        public Request(LoginConfig defaultAudience, Set<String> permissions, LoginBehavior loginBehavior,
                String authType, String applicationId, String authId, LoginTarget targetApp, String nonce,
                String codeVerifier, String codeChallenge, CodeChallengeMethod codeChallengeMethod) {
            this.defaultAudience = defaultAudience;
            this.permissions = permissions;
            this.loginBehavior = loginBehavior;
            this.authType = authType;
            this.applicationId = applicationId;
            this.authId = authId;
            this.targetApp = targetApp;
            this.nonce = nonce;
            this.codeVerifier = codeVerifier;
            this.codeChallenge = codeChallenge;
            this.codeChallengeMethod = codeChallengeMethod;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. Enums come back by name
         * through valueOf: a written "FRIENDS" becomes LoginConfig.FRIENDS. Permissions are
         * rebuilt into a HashSet, so their order is not kept.
         */
        private Request(Parcel in) {
            this(LoginConfig.valueOf(in.readString()), new HashSet<>(in.createStringArrayList()),
                    LoginBehavior.valueOf(in.readString()), in.readString(), in.readString(), in.readString(),
                    LoginTarget.valueOf(in.readString()), in.readString(), in.readString(), in.readString(),
                    CodeChallengeMethod.valueOf(in.readString()));
            // Booleans travel as ints: 1 for true, 0 for false. Any nonzero value reads back as
            // true.
            isReauthorize = in.readInt() != 0;
            optionalId = in.readString();
            resetState = in.readInt() != 0;
            isFoa = in.readInt() != 0;
            skipDeduplication = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // defaultAudience, permissions, loginBehavior, targetApp and codeChallengeMethod must
            // be non-null, because name() or the list copy dereference them.
            dest.writeString(defaultAudience.name());
            dest.writeStringList(new ArrayList<>(permissions));
            dest.writeString(loginBehavior.name());
            dest.writeString(authType);
            dest.writeString(applicationId);
            dest.writeString(authId);
            dest.writeString(targetApp.name());
            dest.writeString(nonce);
            dest.writeString(codeVerifier);
            dest.writeString(codeChallenge);
            dest.writeString(codeChallengeMethod.name());
            dest.writeInt(isReauthorize ? 1 : 0);
            dest.writeString(optionalId);
            dest.writeInt(resetState ? 1 : 0);
            dest.writeInt(isFoa ? 1 : 0);
            dest.writeInt(skipDeduplication ? 1 : 0);
        }

        @Override
        public int describeContents() {
            // The parcel holds no file descriptors, so there are no special contents to report.
            return 0;
        }

        /** The same request in the Facebook SDK's own class, the one FacebookActivity reads from its intent. */
        public LoginClient.Request toLoginClientRequest() {
            // Enums are mapped by constant name: LoginConfig.FRIENDS becomes
            // DefaultAudience.FRIENDS, and LoginTarget.FACEBOOK becomes LoginTargetApp.FACEBOOK. A
            // name with no matching constant makes valueOf throw IllegalArgumentException.
            LoginClient.Request request = new LoginClient.Request(loginBehavior, permissions, DefaultAudience.valueOf(defaultAudience.name()),
                    authType, applicationId, authId, LoginTargetApp.valueOf(targetApp.name()), nonce, codeVerifier, codeChallenge,
                    codeChallengeMethod);
            // The SDK request takes the five optional flags only through setters, so they are
            // copied here after construction.
            request.setRerequest(isReauthorize);
            request.setMessengerPageId(optionalId);
            request.setResetMessengerState(resetState);
            request.setFamilyLogin(isFoa);
            request.setShouldSkipAccountDeduplication(skipDeduplication);
            return request;
        }

        /**
         * Android looks up this CREATOR field to rebuild a Request from a parcel; newArray
         * supplies typed arrays of it.
         */
        public static final Creator<Request> CREATOR = new Creator<Request>() {
            @Override
            public Request createFromParcel(Parcel source) {
                return new Request(source);
            }

            @Override
            public Request[] newArray(int size) {
                return new Request[size];
            }
        };
    }

    public static final class Result {
        private Result() {
        }

        /** How a login ended, with the value it is logged as. */
        public enum Code {
            SUCCESS("success"),
            CANCEL("cancel"),
            ERROR("error");

            /**
             * The text written under "2_result" when a login's completion is logged.
             */
            public final String loggingValue;

            Code(String loggingValue) {
                this.loggingValue = loggingValue;
            }
        }
    }
}
