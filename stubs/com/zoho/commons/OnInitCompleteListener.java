// Stand-in for the chat SDK's init callback (com.zoho.commons, not served).
package com.zoho.commons;

public interface OnInitCompleteListener {
    void onInitComplete();
}
