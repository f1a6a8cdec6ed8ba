/*
 * Builds the five-tab home screen, choosing each tab from cached flags, and handles
 * double-back-to-exit. initView fills three parallel arrays (fragments, icon resources and titles)
 * by index and hands them to the tab view. The third tab is either a ranking web page or a square
 * page. With the square page, an add button is installed whose click opens a publish page once
 * phone authorization passes. initData hands home setup to a presenter.
 */
package com.dordavia.slbnew.ui.activity;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.common.BaseActivity;
import com.dordavia.slbnew.databinding.ActivityMainBinding;
import com.dordavia.slbnew.presenter.home.impl.InitHomePresenterImpl;
import com.dordavia.slbnew.ui.fragment.H5Fragment;
import com.dordavia.slbnew.ui.fragment.home.HomeFragment;
import com.dordavia.slbnew.ui.fragment.home.MeFragment;
import com.dordavia.slbnew.ui.fragment.home.MsgFragment;
import com.dordavia.slbnew.ui.fragment.home.SquareFragment;
import com.dordavia.slbnew.ui.fragment.home.TaskFragment;
import com.dordavia.slbnew.ui.fragment.home_resource.ResourceHomeFragment;
import com.dordavia.slbnew.ui.fragment.home_resource.ResourceMsgFragment;
import com.dordavia.slbnew.ui.fragment.home_resource.ResourceShareFragment;
import com.dordavia.slbnew.util.CacheUtil;
import com.dordavia.slbnew.util.IntentUtils;
import com.dordavia.slbnew.util.UrlUtil;
import com.dordavia.slbnew.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity  {

    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Cast from the base class's dataBinding in initView, and null until then.
     */
    public ActivityMainBinding binding;
    /**
     * Time of the last back press that showed the exit hint; 0 means none yet.
     */
    private long exitTime = 0;//点击退出的时间

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_main;
    }
    @Override
    public void finish() {
        ((ViewGroup)this.getWindow().getDecorView()).removeAllViews();
        super.finish();
    }

    @Override
    protected void initView() {
        binding = (ActivityMainBinding) dataBinding;
        setLeftImageDisable();

        // Index i of normalIds, titleResourceValues and fragments describes the same tab. Each
        // block below must add exactly one fragment, in order, and patch only its own index.
        int[] normalIds = {
                R.drawable.radiobutton_image1,
                R.drawable.radiobutton_image2,
                R.drawable.radiobutton_image_add,
                R.drawable.radiobutton_image4,
                R.drawable.radiobutton_image5
        };
        List<Fragment> fragments = new ArrayList<>();
        String[] titleResourceValues = {
                getResources().getString(R.string.home_button_value1),
                getResources().getString(R.string.home_button_value2),
                getResources().getString(R.string.home_button_value3),
                getResources().getString(R.string.home_button_value4),
                getResources().getString(R.string.home_button_value5)
        };

        // Becomes false only when the third tab is the ranking web page, and then no add-button
        // listener is installed.
        boolean isShowAddPage = true;
        if (CacheUtil.getTaskOpenHome()) {
            fragments.add(new HomeFragment());
        }else{
            fragments.add(new ResourceHomeFragment());
        }
        if (CacheUtil.getTaskOpenSecond()) {
            fragments.add(new TaskFragment());
        }else{
            fragments.add(new ResourceShareFragment());
            // Only the title is replaced here; the icon at index 1 stays as it is.
            titleResourceValues[1] = "资源";
        }

        // Publish type 2 makes the third tab a web page and swaps its icon away from the add icon.
        // Any other value keeps the square page with the add icon.
        if (CacheUtil.getTaskOpenPublishType() == 2) {
            fragments.add(H5Fragment.newInstance(UrlUtil.getRankHomeUrl()));
            normalIds[2] = R.drawable.radiobutton_image3;
            isShowAddPage = false;
        }else{
            fragments.add(new SquareFragment());
        }
        // Message type 1 gives the native message list and its icon, and type 2 gives a web page
        // with its own title. Any other value gives the resource message page with the default
        // icon and title.
        if (CacheUtil.getTaskOpenMsgType() == 1) {
            fragments.add(new MsgFragment());
            normalIds[3] = R.drawable.radiobutton_image_msg;
        }else if(CacheUtil.getTaskOpenMsgType() == 2){
            fragments.add(H5Fragment.newInstance(UrlUtil.getMakeMoneyHomeUrl()));
            titleResourceValues[3] = "赚钱";
        }else{
            fragments.add(new ResourceMsgFragment());
        }
        fragments.add(new MeFragment());
        binding.tfxMainPage.initData(fragments, normalIds, titleResourceValues, this,isShowAddPage);
        if (isShowAddPage) {
            // The publish flag is read again at click time, not at setup. Both branches act only
            // if phone authorization passes; otherwise the click does nothing here.
            binding.tfxMainPage.setOnAddButtonClickListener(() -> {
                if (CacheUtil.getTaskOpenPublish()) {
                    if (UserUtil.isPhoneAuthorized(MainActivity.this)) {
                        IntentUtils.showH5Activity(MainActivity.this, UrlUtil.getCustomFirstTaskUrl(UserUtil.getUserId()));
                    }
                } else {
                    if (UserUtil.isPhoneAuthorized(MainActivity.this)) {
                        IntentUtils.showH5NeedLoginActivity(MainActivity.this, UrlUtil.getPublishResourceUrl(UserUtil.getUserId()));
                    }
                }
            });
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at t shows the hint and stores t. Another press at t+1500 ms
            // finishes, while one at t+2500 ms shows the hint again and resets the time.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Consuming the back key in both cases keeps the default back handling from running.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        new InitHomePresenterImpl().initData(MainActivity.this);
    }
}
