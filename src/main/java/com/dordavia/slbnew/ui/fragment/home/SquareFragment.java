/*
 * Supplies only the square layout to BaseFragment; its data and view setup methods do nothing.
 */
package com.dordavia.slbnew.ui.fragment.home;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.common.BaseFragment;

public class SquareFragment extends BaseFragment {
    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_square;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }
}
