/*
 * Declares the Binder contract for sending an int result code and an optional Bundle; DESCRIPTOR
 * turns each '$' into '.', giving the token that both sides write and check.
 */
package android.support.v4.os;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    void send(int resultCode, Bundle resultData) throws RemoteException;
}
