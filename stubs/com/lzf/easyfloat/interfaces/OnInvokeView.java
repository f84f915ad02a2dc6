// Stand-in for EasyFloat (com.lzf.easyfloat.interfaces.OnInvokeView): hands over a float's
// inflated layout.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
