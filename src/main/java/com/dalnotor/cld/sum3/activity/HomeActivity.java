/*
 * Hosts the app's five main tabs as fragments in a CustomViewPager with swiping turned off, so the
 * bottom RadioGroup is the only way to change page. onCreate runs initView, then initData to
 * attach the radio listener, then initFragmentAndViewPage to create or restore the fragments and
 * install the adapter. The fragments are held both in fields and in fragmentList.
 * onSaveInstanceState stores them under their class names, and initFragmentAndViewPage reads them
 * back under the same keys after recreation. Activity results are also forwarded to the personal
 * tab, and leaving takes two back presses within two seconds.
 */
package com.dalnotor.cld.sum3.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.dalnotor.cld.sum3.R;
import com.valmefen.yin.sum10.base.BaseActivity;
import com.valmefen.yin.sum10.fragment.FourthFragment;
import com.dalnotor.cld.sum3.fragment.HomeFragment;
import com.dalnotor.cld.sum3.fragment.PersonalFragment;
import com.dalnotor.cld.sum3.fragment.SecondFragment;
import com.dalnotor.cld.sum3.fragment.ThirdFragment;
import com.valmefen.yin.sum10.utils.ToastUtils;
import com.valmefen.yin.sum10.view.CustomViewPager;

import devlight.io.library.ntb.NavigationTabBar;

import java.util.ArrayList;

public class HomeActivity extends BaseActivity {

    private HomeFragment mHomeFragment;
    private SecondFragment mSecondFragment;
    private ThirdFragment mThirdFragment;
    private FourthFragment mFourthFragment;
    private PersonalFragment mPersonalFragment;
    private RadioGroup mRadioGroup;
    private RadioButton mRb_home;
    private RadioButton mRb_job;
    private RadioButton mRb_message;
    private RadioButton mRb_fourth;
    private RadioButton mRb_personal;
    private NavigationTabBar mNavigationTabBar;

    /**
     * Page order for the adapter, index 0 home through 4 personal, matching the indices used by
     * the radio listener.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    public CustomViewPager vp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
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
        // setCompoundDrawables draws with the drawable's own bounds, so each selector gets 75 by
        // 75 pixel bounds first; with its default empty bounds the icon would not show.
        Drawable drawable = getResources().getDrawable(R.drawable.selector_button_home);
        drawable.setBounds(0, 0, 75, 75);
        mRb_home.setCompoundDrawables(null, drawable, null, null);

        mRb_job = (RadioButton) findViewById(R.id.rb_part_time_job);
        Drawable drawable1 = getResources().getDrawable(R.drawable.selector_button_parttime_job);
        drawable1.setBounds(0, 0, 75, 75);
        mRb_job.setCompoundDrawables(null, drawable1, null, null);

        mRb_message = (RadioButton) findViewById(R.id.rb_message);
        Drawable drawable2 = getResources().getDrawable(R.drawable.selector_button_message);
        drawable2.setBounds(0, 0, 75, 75);
        mRb_message.setCompoundDrawables(null, drawable2, null, null);

        mRb_fourth = (RadioButton) findViewById(R.id.rb_fourth);
        Drawable drawable3 = getResources().getDrawable(R.drawable.selector_button_fourth);
        drawable3.setBounds(0, 0, 75, 75);
        mRb_fourth.setCompoundDrawables(null, drawable3, null, null);

        mRb_personal = (RadioButton) findViewById(R.id.rb_personal);
        Drawable drawable4 = getResources().getDrawable(R.drawable.selector_button_personal);
        drawable4.setBounds(0, 0, 75, 75);
        mRb_personal.setCompoundDrawables(null, drawable4, null, null);
    }

    @Override
    protected void initData() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Each button maps to a fixed pager index, e.g. checking rb_message shows page 2,
                // the third fragment added to fragmentList.
                switch (checkedId) {
                    case R.id.rb_home:
                        vp.setCurrentItem(0);
                        break;

                    case R.id.rb_part_time_job:
                        vp.setCurrentItem(1);
                        break;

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
        // On a fresh start each fragment is created by Fragment.instantiate from its class name.
        // After recreation, the FragmentManager returns the instances saved in onSaveInstanceState
        // under those same keys.
        if (savedInstanceState == null) {
            mHomeFragment = (HomeFragment) HomeFragment.instantiate(getApplicationContext(), HomeFragment.class.getName());
            mSecondFragment = (SecondFragment) SecondFragment.instantiate(getApplicationContext(), SecondFragment.class.getName());
            mThirdFragment = (ThirdFragment) ThirdFragment.instantiate(getApplicationContext(), ThirdFragment.class.getName());
            mFourthFragment = (FourthFragment) FourthFragment.instantiate(getApplicationContext(), FourthFragment.class.getName());
            mPersonalFragment = (PersonalFragment) PersonalFragment.instantiate(getApplicationContext(), PersonalFragment.class.getName());
        } else {
            mHomeFragment = (HomeFragment) getSupportFragmentManager().getFragment(savedInstanceState, HomeFragment.class.getName());
            mSecondFragment = (SecondFragment) getSupportFragmentManager().getFragment(savedInstanceState, SecondFragment.class.getName());
            mThirdFragment = (ThirdFragment) getSupportFragmentManager().getFragment(savedInstanceState, ThirdFragment.class.getName());
            mFourthFragment = (FourthFragment) getSupportFragmentManager().getFragment(savedInstanceState, FourthFragment.class.getName());
            mPersonalFragment = (PersonalFragment) getSupportFragmentManager().getFragment(savedInstanceState, PersonalFragment.class.getName());

        }
        // Insertion order sets each page's index, so it must agree with the indices in the radio
        // listener.
        fragmentList.add(mHomeFragment);
        fragmentList.add(mSecondFragment);
        fragmentList.add(mThirdFragment);
        fragmentList.add(mFourthFragment);
        fragmentList.add(mPersonalFragment);

        // With paging off, swipes are ignored and only setCurrentItem calls from the radio
        // listener move between pages.
        vp.setPagingEnabled(false);
        vp.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
        // A limit of 4 keeps the four hidden pages alive next to the visible one, so all five
        // fragments stay created while switching tabs.
        vp.setOffscreenPageLimit(4);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also delivered to the personal fragment, whatever its request code.
        mPersonalFragment.onActivityResult(requestCode, resultCode, data);
    }

    class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the existing fragment from fragmentList by position instead of creating a
            // new one.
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

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putFragment throws if a fragment is not currently in the manager; the exception is
        // printed, and the puts after the failing one are skipped.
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

    /**
     * Time of the last back press that showed the exit hint; 0 means none has happened yet.
     */
    long defTime = 0;

    @Override
    public void onBackPressed() {
        // A press at time t shows the hint and records t. A second press at t+1500 ms exits, while
        // one at t+2500 ms only shows the hint again and restarts the window.
        if (defTime == 0 || System.currentTimeMillis() - defTime > 2000) {
            Toast.makeText(HomeActivity.this, "再按一次离开", Toast.LENGTH_SHORT).show();
            defTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any toast still shown through ToastUtils so it does not outlive the activity.
        ToastUtils.cancelMyToast();
    }
    
    
}
