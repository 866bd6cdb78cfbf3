/*
 * Shows the owner intro as a three-page ViewPager that advances on a timer and cross-fades the
 * layers of the pager's LayerDrawable background as pages slide. The list text and the why-host
 * row both lead to SignUp_SignIn. onCreateView hides the support action bar, builds its custom
 * view, runs init, then installs the click handlers and the page transformer. init loads
 * background, creates Update and starts swipeTimer, which onDestroyView cancels and clears, and
 * MyAdapter builds the pages, recolours the why-host row and tags each page view with the
 * background layer the transformer fades.
 */
package com.ralsafen.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melberel.viewPagerIndicator.CirclePageIndicator;

import java.util.Timer;
import java.util.TimerTask;

public class How_Itworks_for_Owner extends Fragment {
    RelativeLayout Rl_back,relative_layout_whyhost;
    ImageView Iv_Navigate;
    TextView Tv_list;
    Context context;
    private ViewPager viewPager = null;
    private CirclePageIndicator pageindicator;
    private LayerDrawable background;
    /**
     * Page count returned by getCount, so the pages are indices 0 to 2.
     */
    private int numberOfViewPagerChildren = 3;
    /**
     * Serves only as the wrap threshold in Update: a current_position of 3 goes back to 0.
     */
    private int numberOfViewPagerChildren1 = 4;
    Timer swipeTimer;
    /**
     * Next page the auto-advance will show. Only Update changes it, so manual swipes do not move
     * it.
     */
    int current_position;
    /**
     * Bound to the looper of the thread that constructs the fragment; timer ticks reach Update
     * through it.
     */
    Handler handler = new Handler();
    Runnable Update;
    ActionBar actionBar;
    public How_Itworks_for_Owner()
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.how_itworks_for_owner, container, false);
        // The cast needs the host to be an ActionBarActivity; any other host throws
        // ClassCastException here.
        ActionBarActivity actionBarActivity = (ActionBarActivity) getActivity();
        actionBar = actionBarActivity.getSupportActionBar();
        actionBar.hide();
        context = getActivity();
        Custom_ActionBar();
        init(rootView);
        Fregment_Homepage.Trip_managment_state.meth("name");
        // The list text and the why-host row both open SignUp_SignIn with the same "Normal"
        // extra.
        Tv_list.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intlogin = new Intent(getActivity(),SignUp_SignIn.class);
                intlogin.putExtra("Login_Callling", "Normal");
                startActivity(intlogin);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        relative_layout_whyhost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intlogin = new Intent(getActivity(),SignUp_SignIn.class);
                intlogin.putExtra("Login_Callling", "Normal");
                startActivity(intlogin);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });


        // The navigate icon and the back row both replace content_frame with a new
        // Fregment_Discover using fade animations. Each then pops the back stack of the framework
        // FragmentManager, not the support manager used for the replace.
        Iv_Navigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = null;

                fragment = new Fregment_Discover();

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.fade_in_1,R.anim.fade_out_1);
                fragmentTransaction.replace(R.id.content_frame, fragment);
                fragmentTransaction.commit();

                getActivity().getFragmentManager().popBackStack();


            }
        });

        Rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = null;

                fragment = new Fregment_Discover();

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.fade_in_1,R.anim.fade_out_1);
                fragmentTransaction.replace(R.id.content_frame, fragment);
                fragmentTransaction.commit();

                getActivity().getFragmentManager().popBackStack();

            }
        });

        // The transformer fades the background layer named by the view's tag according to the
        // page's distance from centre. The alpha is 0 at one page away or more and 255 when
        // centred; at -0.5 it is (int) (255 - 127.5) = 127.
        viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View view, float position) {

                // Needs the tag set in isViewFromObject; a view with no tag would throw while
                // unboxing.
                int pageIndex = ((Integer) view.getTag());
                final Drawable currentDrawableInLayerDrawable = background.getDrawable(pageIndex);


                if (position <= -1.0F || position >= 1.0F) {
                    // If off-screen, set to alpha zero
                    currentDrawableInLayerDrawable.setAlpha(0);
                } else if (position == 0.0F) {
                    // if position == 0
                    currentDrawableInLayerDrawable.setAlpha(255);
                } else {
                    // else vary the alpha based on the sliding
                    currentDrawableInLayerDrawable.setAlpha((int) (255 - Math.abs(255 * position)));
                }
            }
        });

        return rootView;
    }
    /**
     * The bar is hidden, then given a custom title view whose click calls
     * Fregment_Homepage.Change.Method(), and a back arrow tinted app_blue with SRC_ATOP.
     */
    private void Custom_ActionBar() {
        actionBar.hide();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        View mCustomView = LayoutInflater.from(context).inflate(
                R.layout.custom_actionbar_empty, null);
        TextView textView_custom_action_bar = (TextView) mCustomView.findViewById(R.id.textView1_custom_action_bar);
        textView_custom_action_bar.setText(getString(R.string.howworks));

        textView_custom_action_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fregment_Homepage.Change.Method();
            }
        });
        Drawable upArrow = getResources().getDrawable(
                R.drawable.abc_ic_ab_back_material);
        upArrow.setColorFilter(getResources().getColor(R.color.app_blue),
                PorterDuff.Mode.SRC_ATOP);
        actionBar.setHomeAsUpIndicator(upArrow);
        actionBar.setCustomView(mCustomView);
        actionBar.setHomeButtonEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setIcon(android.R.color.transparent);
        actionBar.setDisplayShowTitleEnabled(true);
    }
    /**
     * Layer 2 starts opaque and layers 0 and 1 start at alpha 5, matching page 1's tag of 2. The
     * cast needs the pager's background to be a LayerDrawable with at least three layers.
     */
    private void init(View rootView) {
        Rl_back = (RelativeLayout)rootView.findViewById(R.id.relative_layout__whylost1_heading_1_fre);
        Iv_Navigate = (ImageView) rootView.findViewById(R.id.imageButton_whylost1_navigate_1_fre);
        Tv_list = (TextView) rootView.findViewById(R.id.textView_howitworrk_signup1_fre);
        relative_layout_whyhost=(RelativeLayout)rootView.findViewById(R.id.relative_layout_whyhost1_fre);
        viewPager =(ViewPager)rootView. findViewById(R.id.login_mainpage_pager_whyhost_fre);
        pageindicator=(CirclePageIndicator)rootView. findViewById(R.id.loginmain_page_indicator_whyhost_fre);
        background = (LayerDrawable) viewPager.getBackground();
        background.getDrawable(0).setAlpha(5);
        background.getDrawable(1).setAlpha(5);
        background.getDrawable(2).setAlpha(255);
        viewPager.setAdapter(new MyAdapter(getChildFragmentManager()));
        pageindicator.setViewPager(viewPager);

        // Auto start of viewpager
        Update = new Runnable() {
            @Override
            public void run() {
                if (current_position == numberOfViewPagerChildren1-1) {
                    current_position = 0;
                }
               viewPager.setCurrentItem(current_position++, true);
            }
        };

        // The first tick comes after 1500 ms, then one every 6400 ms, each posted to handler from
        // the Timer's own thread.
        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 1500, 6400);
    }

    @Override
    public void onDestroyView() {
        // Cancelling first stops new posts. removeCallbacks then drops any queued Update, so the
        // pager is not moved after its view is destroyed.
        swipeTimer.cancel();
        handler.removeCallbacks(Update);
        super.onDestroyView();
    }
    class MyAdapter extends FragmentStatePagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Indices outside 0 to 2 return null. The why-host row takes the colour of the page built
         * last: red, blue or orange for pages 0, 1 and 2. Since the pager can build a neighbour
         * before showing it, the colour follows creation order rather than the page on screen.
         */
        @Override
        public android.support.v4.app.Fragment getItem(int i) {
            android.support.v4.app.Fragment frag = null;

            if(i==0) {
                frag = new Fregment_WhyHost_Page1();
                pageindicator.notifyDataSetChanged();
                relative_layout_whyhost.setBackgroundColor(context.getResources().getColor(R.color.how_it_work_color_red));
            }
            if(i==1)
            {
                frag = new Fregment_WhyHost_Page2();
                pageindicator.notifyDataSetChanged();
                relative_layout_whyhost.setBackgroundColor(context.getResources().getColor(R.color.how_it_work_color_blue));
            }
            if(i==2)
            {
                frag = new Fregment_WhyHost_Page3();
                pageindicator.notifyDataSetChanged();
                relative_layout_whyhost.setBackgroundColor(context.getResources().getColor(R.color.how_it_work_color_orange));

            }
            return frag;
        }

        @Override
        public int getCount() {
            return numberOfViewPagerChildren;
        }

        /**
         * Tags run in reverse of page order: page 1 gets layer 2 and page 3 gets layer 0. The tag
         * is set on the passed view before the superclass check.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            if (object instanceof Fregment_WhyHost_Page1) {
                view.setTag(2);
            }
            if (object instanceof Fregment_WhyHost_Page2) {
                view.setTag(1);
            }
            if (object instanceof Fregment_WhyHost_Page3) {
                view.setTag(0);
            }

            return super.isViewFromObject(view, object);
        }
    }
}
