/*
 * Carries an account request as a parcelable value: a version, an Android Account, a type code and
 * an optional Google sign-in account. Its CREATOR is a TypedParcelCreator built with the number 5.
 */
package service;

import android.accounts.Account;
import android.os.Parcelable;

import app.bridge.TypedParcelCreator;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AccountRequest {
    public static final Parcelable.Creator<AccountRequest> CREATOR = new TypedParcelCreator(5);
    public final int version;
    public final Account account;
    public final int type;
    public final GoogleSignInAccount signIn;
    public AccountRequest(int version, Account account, int type, GoogleSignInAccount signIn) {
        this.version = version;
        this.account = account;
        this.type = type;
        this.signIn = signIn;
    }
}
