package com.melvolio.bnalphabet.colorBook.Utils;

/**
 * Receives the adapter position of a tapped list item.
 */
public interface RecyclerItemClickListner {
    void itemClick(int position);
}
