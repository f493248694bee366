// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuth: signing in with a phone
// credential succeeds iff its code is the one PhoneAuthProvider sent for its verification id.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String sentCode;
        synchronized (PhoneAuthProvider.sentCodes) {
            sentCode = PhoneAuthProvider.sentCodes.get(credential.verificationId);
        }
        if (sentCode != null && sentCode.equals(credential.getSmsCode())) {
            return new Task<AuthResult>(new AuthResult() {
            }, null);
        }
        return new Task<>(null, new FirebaseAuthInvalidCredentialsException(
                "The sms verification code used to create the phone auth credential is invalid."));
    }
}
