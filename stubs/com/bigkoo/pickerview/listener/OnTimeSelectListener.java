// Stand-in for bigkoo pickerview (com.bigkoo.pickerview.listener.OnTimeSelectListener): the
// picked date and time.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
