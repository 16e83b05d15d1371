package com.melvolio.bnalphabet.colorBook.Utils;

/**
 * Answer of a yes/no dialog.
 */
public interface YesNoListner {
    void yes();

    void no();
}
