/*
 * Shows a non-cancelable swipe-up guide that dismisses on any tap of the touch layer. initView
 * places the guide image, the text and the arrow in code, then starts a background thread. That
 * thread posts showRunnable to the main thread and hideRunnable 2.5 seconds later, sleeping 2.6
 * seconds between rounds. showRunnable grows the guide image from height 0 to 180 dp and animates
 * the arrow toward an offset of -175 dp over 2.5 seconds. The running flag, cleared in onDestroy,
 * ends the thread and makes a late showRunnable return at once.
 */
package com.solrevo.greenwifi.ui.fragment.dialog;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallemex.uic.util.AnimUtils;
import com.rallemex.uic.util.DisplayUtils;
import com.solrevo.greenwifi.R;
import com.solrevo.greenwifi.ui.base.IBaseDialogFragment;

public class SwipeVideoGuideDialog extends IBaseDialogFragment {
    /**
     * Cleared only in onDestroy; the loop checks it once per round, so a round already past the
     * check can still post after it is cleared.
     */
    private boolean running  =true;
    private Handler handler = new Handler(Looper.getMainLooper());
    ImageView guideImage,swipeImage;
    @Override
    public void onDestroy() {
        super.onDestroy();
        running =false;
        if(handler!=null) {
            handler.removeCallbacks(showRunnable);
            handler.removeCallbacks(hideRunnable);
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        setupWindow();
    }

    @Override
    protected void initView(View view) {

        guideImage = view.findViewById(R.id.guide);
        RelativeLayout.LayoutParams guideParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        guideParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
        guideParams.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        // The guide sits 200 dp above the bottom, 50 dp higher than the text and arrow, which both
        // use 150 dp.
        guideParams.bottomMargin= DisplayUtils.dp2px(getActivity(),200);

        guideImage.setLayoutParams(guideParams);

        TextView swipeText = view.findViewById(R.id.swipe_up_text);
        RelativeLayout.LayoutParams swipeTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        swipeTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
        swipeTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        swipeTextParams.bottomMargin= DisplayUtils.dp2px(getActivity(),150);

        swipeText.setLayoutParams(swipeTextParams);

        swipeImage = view.findViewById(R.id.swipe_up);
        RelativeLayout.LayoutParams swipeUpParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        swipeUpParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
        swipeUpParams.bottomMargin= DisplayUtils.dp2px(getActivity(),150);
        // Puts the arrow's left edge 9 dp left of the screen centre; for example, a screen 1080 px
        // wide at 3 px per dp gives 540 - 27 = 513 px.
        swipeUpParams.leftMargin = DisplayUtils.getScreenWidth(getActivity())/2-DisplayUtils.dp2px(getActivity(),9);
        swipeImage.setLayoutParams(swipeUpParams);


        RelativeLayout touchLayout = view.findViewById(R.id.touch);

        touchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Replays the guide animation until the dialog is destroyed
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (running) {
                    try {
                        handler.post(showRunnable);
                        // Hide runs 2.5 s after show, as the grow and move animations end; the 2.6
                        // s sleep leaves about 0.1 s with the image hidden before the next round.
                        handler.postDelayed(hideRunnable,2500);

                        Thread.sleep(2600);
                    } catch (InterruptedException e) {
                        // An interrupt is only logged and the loop goes on; only the running flag
                        // ends it.
                        e.printStackTrace();
                    }
                }
            }
        }).start();

    }
    private ValueAnimator createHeightAnimator(final ImageView currentView,int start, int end) {
        // The animator's own value is unused; only its animated fraction drives the height,
        // through interpolate.
        ValueAnimator animator = ValueAnimator.ofInt(1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                Integer evaluate = interpolate(fraction, start, end);
                ViewGroup.LayoutParams layoutParams = currentView.getLayoutParams();
                // Sets the height in pixels and requests layout on each frame, so the image grows
                // in place.
                layoutParams.height = evaluate;
                currentView.requestLayout();
            }
        });
        return animator;
    }
    private Integer interpolate(float fraction, Integer startValue, Integer endValue) {
        int startInt = startValue;
        // Linear: fraction 0.5 from 0 to 540 gives 270, and the cast truncates toward zero.
        return (int)(startInt + fraction * (endValue - startInt));
    }

    private Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            // The loop may post once more after onDestroy removed the callbacks.
            if (!running) {
                return;
            }
            guideImage.setVisibility(View.VISIBLE);
            ValueAnimator imgHeigth = createHeightAnimator(guideImage, 0, DisplayUtils.dp2px(getActivity(),180));
            imgHeigth.setDuration(2500);
            imgHeigth.start();
            float targetImageTop = -DisplayUtils.dp2px(getActivity(),175);
            AnimUtils.translate(swipeImage,0f,0f,0f,targetImageTop,2500);
        }
    };
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // Hidden again at the end of each round, so every round starts from a hidden image.
            guideImage.setVisibility(View.GONE);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.dialog_swipe_video_guide;
    }
}
