/*
 * Hosts the main screen: five fragments shown in a CustomViewPager and picked by a bottom
 * RadioGroup. onCreate runs initView, which binds the pager and buttons and gives each button a
 * 75x75 top icon. It then runs initData, which maps each checked button to a pager index from 0 to
 * 4, and finally builds or restores the fragments and installs the adapter. The five fragment
 * fields are shared by the adapter list, state saving and result forwarding, so the keys used to
 * save them must match the keys used to restore them. Back must be pressed twice within two
 * seconds to leave.
 */
package com.altedor.scl.sum8.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.altedor.scl.sum8.R;
import com.valmefen.yin.sum10.base.BaseActivity;
import com.altedor.scl.sum8.fragment.FourthFragment;
import com.altedor.scl.sum8.fragment.HomeFragment;
import com.altedor.scl.sum8.fragment.PersonalFragment;
import com.altedor.scl.sum8.fragment.SecondFragment;
import com.altedor.scl.sum8.fragment.ThirdFragment;
import com.altedor.scl.sum8.utils.ToastUtils;
import com.valmefen.yin.sum10.view.CustomViewPager;

import devlight.io.library.ntb.NavigationTabBar;

import java.util.ArrayList;

public class HomeActivity extends BaseActivity {
    public CustomViewPager vp;
    private RadioGroup mRadioGroup;
    private RadioButton mRb_home;
    private RadioButton mRb_job;
    private RadioButton mRb_message;
    private RadioButton mRb_personal;
    private RadioButton mRb_fourth;
    private NavigationTabBar mNavigationTabBar;
    /**
     * Pager pages in order: index i here is the page shown when the radio handler calls
     * setCurrentItem(i), so this order must match the switch in initData.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private HomeFragment mHomeFragment;
    private SecondFragment mSecondFragment;
    private ThirdFragment mThirdFragment;
    private FourthFragment mFourthFragment;
    private PersonalFragment mPersonalFragment;
    /**
     * Time in ms of the last back press that only showed the hint; 0 means there has been no such
     * press since the activity was created.
     */
    long defTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // initView must run first, because the listener added in initData and the adapter set up
        // next both use vp and mRadioGroup, which are null until it has run.
        initView();
        initData();
        initFragmentAndViewPage(savedInstanceState, fragmentList);
        setViewData();
    }

    @Override
    protected void initView() {
        vp = (CustomViewPager) findViewById(R.id.vp);
        mRadioGroup = (RadioGroup) findViewById(R.id.radio_group);
        mRb_home = (RadioButton) findViewById(R.id.rb_home);
        // 设置button 的drawableTop
        Drawable Homedrawable = getResources().getDrawable(R.drawable.selector_button_home);
        // setCompoundDrawables uses the drawable's own bounds, so each icon is fixed to a 75x75
        // pixel box before it is attached.
        Homedrawable.setBounds(0, 0, 75, 75);
        mRb_home.setCompoundDrawables(null, Homedrawable, null, null);

        mRb_job = (RadioButton) findViewById(R.id.rb_part_time_job);
        Drawable Jobdrawable = getResources().getDrawable(R.drawable.selector_button_parttime_job);
        Jobdrawable.setBounds(0, 0, 75, 75);
        mRb_job.setCompoundDrawables(null, Jobdrawable, null, null);

        mRb_message = (RadioButton) findViewById(R.id.rb_message);
        Drawable Messagedrawable = getResources().getDrawable(R.drawable.selector_button_message);
        Messagedrawable.setBounds(0, 0, 75, 75);
        mRb_message.setCompoundDrawables(null, Messagedrawable, null, null);

        mRb_fourth = (RadioButton) findViewById(R.id.rb_fourth);
        Drawable Fourthdrawable = getResources().getDrawable(R.drawable.selector_button_fourth);
        Fourthdrawable.setBounds(0, 0, 75, 75);
        mRb_fourth.setCompoundDrawables(null, Fourthdrawable, null, null);

        mRb_personal = (RadioButton) findViewById(R.id.rb_personal);
        Drawable Personaldrawable = getResources().getDrawable(R.drawable.selector_button_personal);
        Personaldrawable.setBounds(0, 0, 75, 75);
        mRb_personal.setCompoundDrawables(null, Personaldrawable, null, null);
    }

    @Override
    protected void initData() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button id picks a fixed page index; for example, checking rb_message shows
                // fragmentList.get(2), the third fragment. An id not listed leaves the page
                // unchanged.
                switch (checkedId) {

                    case R.id.rb_home: {
                        vp.setCurrentItem(0);
                        break;
                    }
                    case R.id.rb_part_time_job: {
                        vp.setCurrentItem(1);
                        break;
                    }
                    case R.id.rb_message:
                        vp.setCurrentItem(2);
                        break;
                    case R.id.rb_fourth:
                        vp.setCurrentItem(3);
                        break;
                    case R.id.rb_personal:
                        vp.setCurrentItem(4);
                        break;
                }
            }
        });
    }

    @Override
    protected void setViewData() {

    }

    private void initFragmentAndViewPage(Bundle savedInstanceState, ArrayList<Fragment> fragmentList) {
        // A fresh start creates new fragments. After recreation, the fragments the manager already
        // restored are looked up under the same class-name keys that onSaveInstanceState wrote.
        if (savedInstanceState == null) {
            mHomeFragment = (HomeFragment) HomeFragment.instantiate(HomeActivity.this.getApplicationContext(),
                    HomeFragment.class.getName());
            mSecondFragment = (SecondFragment) SecondFragment.instantiate(HomeActivity.this.getApplicationContext(),
                    SecondFragment.class.getName());
            mThirdFragment = (ThirdFragment) ThirdFragment.instantiate(HomeActivity.this.getApplicationContext(),
                    ThirdFragment.class.getName());
            mFourthFragment = (FourthFragment) FourthFragment.instantiate(HomeActivity.this.getApplicationContext(),
                    FourthFragment.class.getName());
            mPersonalFragment = (PersonalFragment) PersonalFragment.instantiate(HomeActivity.this.getApplicationContext(),
                    PersonalFragment.class.getName());

        } else {
            mHomeFragment = (HomeFragment) getSupportFragmentManager().getFragment(savedInstanceState, HomeFragment.class.getName());
            mSecondFragment = (SecondFragment) getSupportFragmentManager().getFragment(savedInstanceState, SecondFragment.class.getName());
            mThirdFragment = (ThirdFragment) getSupportFragmentManager().getFragment(savedInstanceState, ThirdFragment.class.getName());
            mFourthFragment = (FourthFragment) getSupportFragmentManager().getFragment(savedInstanceState, FourthFragment.class.getName());
            mPersonalFragment = (PersonalFragment) getSupportFragmentManager().getFragment(savedInstanceState, PersonalFragment.class.getName());

        }
        // Add order fixes page positions 0 to 4 and must match the radio handler's indexes.
        fragmentList.add(mHomeFragment);
        fragmentList.add(mSecondFragment);
        fragmentList.add(mThirdFragment);
        fragmentList.add(mFourthFragment);
        fragmentList.add(mPersonalFragment);

        // Paging is switched off on the custom pager, which leaves the radio group listener in
        // initData as the code shown here that changes pages.
        vp.setPagingEnabled(false);
        vp.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
        // With five pages, a limit of 4 keeps every page other than the current one alive, so
        // switching tabs does not rebuild fragment views.
        vp.setOffscreenPageLimit(4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go on to the personal page fragment, which relies on mPersonalFragment having
        // been set by initFragmentAndViewPage during onCreate.
        mPersonalFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putFragment throws when a fragment is not currently held by the manager. The catch only
        // logs it, and any fragment after the failing one is not stored for this save.
        try {
            getSupportFragmentManager().putFragment(outState, HomeFragment.class.getName(), mHomeFragment);
            getSupportFragmentManager().putFragment(outState, SecondFragment.class.getName(), mSecondFragment);
            getSupportFragmentManager().putFragment(outState, ThirdFragment.class.getName(), mThirdFragment);
            getSupportFragmentManager().putFragment(outState, FourthFragment.class.getName(), mFourthFragment);
            getSupportFragmentManager().putFragment(outState, PersonalFragment.class.getName(), mPersonalFragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms only shows the hint and stores 10000. A press at 11500
        // comes 1500 ms later and exits, while one at 12500 comes 2500 ms later, shows the hint
        // again and restarts the window.
        if (defTime != 0 && System.currentTimeMillis() - defTime <= 2000) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, "再按一次离开", Toast.LENGTH_SHORT).show();
            defTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the toast kept by ToastUtils, which other screens such as LoginActivity use for
        // their messages.
        ToastUtils.cancelMyToast();
    }


    /**
     * Serves pages straight from fragmentList. FragmentPagerAdapter calls getItem only for a
     * position the manager holds no fragment for, so both count and order come from the list.
     */
    class MyViewPagerAdapter extends FragmentPagerAdapter {
        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }

    }
}
