/*
 * Shows the renter intro as a four-page ViewPager of child fragments that advances itself on a
 * timer and cross-fades the layers of the pager's LayerDrawable background as pages slide.
 * onCreateView hides the support action bar, builds its custom view, wires the views through init,
 * then installs the click handlers and the page transformer. init must run before the transformer
 * and timer can work, since it loads background, creates Update and starts swipeTimer, which
 * onDestroyView cancels and clears. MyAdapter builds the pages, colours the sign-in bar RL for
 * each page and tags each page view with the background layer index that the transformer fades.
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

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class How_Itworks_For_Renters extends Fragment {

   /** The sign-in bar's colour for each intro page, the first page first. */
   static final int[] PAGE_COLORS = {R.color.how_it_work_color_yellow, R.color.how_it_work_color_red,
           R.color.how_it_work_color_blue, R.color.how_it_work_color_orange};

   /**
    * Index of the page the next auto-advance tick will show. The transformer resets it to the
    * current item plus one, and Update wraps it to 0 once it reaches 4.
    */
   int current_position;
   RelativeLayout Rl_back;
   ImageView Iv_Navigate;
   TextView Tv_SignIn, Tv_SignUp;
   List<android.support.v4.app.Fragment> fragments;
   private LayerDrawable background;
   RelativeLayout RL;
   Context context;
   private ViewPager viewPager;
   /**
    * Page count returned by getCount, so the pages are indices 0 to 3.
    */
   private int numberOfViewPagerChildren = 4;
   /**
    * Used only in Update as the wrap threshold: with 5 here, a current_position of 4 is turned
    * back to 0.
    */
   private int numberOfViewPagerChildren1 = 5;
   private ActionBar actionBar;
   Timer swipeTimer;
   /**
    * Created when the fragment is constructed, so it posts to the looper of the constructing
    * thread; the timer thread hands each tick to Update through it.
    */
   Handler handler = new Handler();
   Runnable Update;
   private CirclePageIndicator pageindicator;

   public How_Itworks_For_Renters() {

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
       View rootView = inflater.inflate(
               R.layout.how_it_works_for_renters_new, container, false);
       // The cast needs the host to be an ActionBarActivity; any other host throws
       // ClassCastException here.
       ActionBarActivity actionBarActivity = (ActionBarActivity) getActivity();
       actionBar = actionBarActivity.getSupportActionBar();
       actionBar.hide();
       context = getActivity();
       Custom_ActionBar();
       init(rootView);
       Fregment_Homepage.Trip_managment_state.meth("name");
       // Sign-in and sign-up both start their page with the same Login_Callling extra value Normal
       // and the same enter and exit animations.
       Tv_SignIn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent mIntent = new Intent(context,SignInPage.class);
               mIntent.putExtra("Login_Callling", "Normal");
               startActivity(mIntent);
               getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);

           }
       });

       Tv_SignUp.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent mIntent = new Intent(context,SignUpPage.class);
               mIntent.putExtra("Login_Callling", "Normal");
               startActivity(mIntent);
               getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);

           }
       });


        // The navigate icon and the back row do the same thing. Each swaps content_frame for a new
        // Fregment_Discover with a fade, then pops the back stack of the activity's framework
        // FragmentManager, which is a different manager from the support one used for the replace.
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

       // reverseDrawingOrder is true. For each page view, the transformer fades the background
       // layer whose index is in that view's tag, so the layer's opacity tracks how far its page
       // is from the centre.
       viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
           @Override
           public void transformPage(View view, float position) {

               // The tag is set in MyAdapter.isViewFromObject; a view with no tag would make this
               // unboxing throw a NullPointerException.
               int pageIndex = ((Integer) view.getTag());
               // This sets the auto-advance counter to the page after the current one, so the next
               // timer tick moves on from the page being shown.
               current_position=viewPager.getCurrentItem()+1;
               final Drawable currentDrawableInLayerDrawable = background.getDrawable(pageIndex);


               // Worked example: position 0.4 gives 255 - 102 = 153, and so does -0.4. The
               // outgoing page's layer fades out as it moves from 0 to -1, while the incoming
               // page's layer fades in as it moves from 1 to 0.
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

       return (rootView);
   }

   @Override
   public void onDestroyView() {
       // The timer is stopped first so no new posts arrive. Then any Update already queued is
       // dropped, so setCurrentItem is not called on a pager whose view is gone.
       swipeTimer.cancel();
       handler.removeCallbacks(Update);
       super.onDestroyView();
   }

    /**
     * The bar is hidden and then still configured. It gets a custom title that calls
     * Fregment_Homepage.Change.Method() on click, and a back arrow tinted app_blue with SRC_ATOP,
     * so these settings are in place if the bar is shown again.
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

        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setHomeButtonEnabled(false);
        Drawable upArrow = getResources().getDrawable(
                R.drawable.abc_ic_ab_back_material);
        upArrow.setColorFilter(getResources().getColor(R.color.app_blue),
                PorterDuff.Mode.SRC_ATOP);
        actionBar.setHomeAsUpIndicator(upArrow);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setIcon(android.R.color.transparent);
        actionBar.setDisplayShowTitleEnabled(true);

    }

   /**
    * Layer 3 starts fully opaque and layers 0 to 2 start nearly transparent at alpha 5, matching
    * the first page's tag of 3. The cast needs the pager's background to be a LayerDrawable with
    * at least four layers.
    */
   private void init(View rootView) {
       Rl_back = (RelativeLayout)rootView.findViewById(R.id.relative_layout__whylost1_heading_1_freg);
       Iv_Navigate = (ImageView) rootView.findViewById(R.id.imageButton_whylost1_navigate_1_freg);
       RL=(RelativeLayout)rootView.findViewById(R.id.relative_layout_howitworksignin_freg);
       Tv_SignIn = (TextView) rootView.findViewById(R.id.textView_howitworrk_signin_freg);
       Tv_SignUp = (TextView) rootView.findViewById(R.id.textView_howitworrk_signup_freg);
       viewPager =(ViewPager)rootView. findViewById(R.id.login_mainpage_pager_freg);
       pageindicator=(CirclePageIndicator)rootView. findViewById(R.id.loginmain_page_indicator_freg);
       background = (LayerDrawable) viewPager.getBackground();
       background.getDrawable(0).setAlpha(5);
       background.getDrawable(1).setAlpha(5);
       background.getDrawable(2).setAlpha(5);
       background.getDrawable(3).setAlpha(255);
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

       // The first tick comes after 1500 ms, then one every 6400 ms. Timer runs its tasks on its
       // own thread, so the task only posts Update instead of moving the pager itself.
       swipeTimer = new Timer();
       swipeTimer.schedule(new TimerTask() {
           @Override
           public void run() {
               handler.post(Update);
           }
       }, 1500, 6400);

   }

   /**
    * Besides creating the four pages over the child fragment manager, it drives RL's colour and
    * sets the view tags that the transformer reads.
    */
   class MyAdapter extends FragmentStatePagerAdapter {

       public MyAdapter(FragmentManager fm) {
           super(fm);
       }

       @Override
       public android.support.v4.app.Fragment getItem(int i) {
           // Any index outside 0 to 3 returns null; getCount keeps the pager within that range.
           android.support.v4.app.Fragment frag = null;

           // RL's color is also set when a page fragment is created. The pager can create
           // neighbouring pages before showing them, so setPrimaryItem sets the shown page's color.
           if(i==0)
           {
               frag = new Fregment_HowItWorks_Page1();
               pageindicator.notifyDataSetChanged();
               RL.setBackgroundColor(context.getResources().getColor(R.color.how_it_work_color_yellow));
           }

           if(i==1) {
               frag = new Fregment_HowItWorks_Page2();
               pageindicator.notifyDataSetChanged();
               RL.setBackgroundColor(context.getResources().getColor(R.color.how_it_work_color_red));
           }
           if(i==2)
           {
               frag = new Fregment_HowItWorks_Page3();
               pageindicator.notifyDataSetChanged();
               RL.setBackgroundColor(context.getResources().getColor(R.color.how_it_work_color_blue));
           }
           if (i == 3) {
               frag = new Fregment_HowItWorks_Page4();
               pageindicator.notifyDataSetChanged();
               RL.setBackgroundColor(context.getResources().getColor(R.color.how_it_work_color_orange));

           }
           return frag;

       }

       @Override
       public int getCount() {
           return numberOfViewPagerChildren;
       }

       @Override
       public void setPrimaryItem(ViewGroup container, int position, Object object) {
           super.setPrimaryItem(container, position, object);
           // PAGE_COLORS has four entries, matching getCount, so position stays in range; for
           // example, position 2 gives how_it_work_color_blue.
           RL.setBackgroundColor(context.getResources().getColor(PAGE_COLORS[position]));
       }

       /**
        * Tags run in reverse of page order: page 1 gets layer 3 and page 4 gets layer 0, which
        * matches the opaque layer 3 set in init. The tag is put on the view passed in before the
        * superclass decides whether that view belongs to the object.
        */
       @Override
       public boolean isViewFromObject(View view, Object object) {
           if (object instanceof Fregment_HowItWorks_Page1) {
               view.setTag(3);
           }
           if (object instanceof Fregment_HowItWorks_Page2) {
               view.setTag(2);
           }
           if (object instanceof Fregment_HowItWorks_Page3) {
               view.setTag(1);
           }
           if (object instanceof Fregment_HowItWorks_Page4) {
               view.setTag(0);
           }

           return super.isViewFromObject(view, object);
       }
   }

}
