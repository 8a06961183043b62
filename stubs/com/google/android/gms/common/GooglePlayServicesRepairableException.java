// Stand-in for Play services' exception of the same name: Play services is installed but can't
// answer for now (it is disabled).
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
    public GooglePlayServicesRepairableException(String message) {
        super(message);
    }
}
