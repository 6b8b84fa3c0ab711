// Stand-in for BlurLockView (com.nightonke.blurlockview.Password): the kind of password the lock asks for.
package com.nightonke.blurlockview;

public enum Password {
    NUMBER,
    TEXT
}
