/*
 * Shows a dialog that offers one of four optimisations, picked by a guide type kept in the
 * fragment arguments. initView reads the type, then fills in the title, message, button label,
 * icon and Lottie animation, and then wires the listeners. The close button only dismisses the
 * dialog. The action button opens CpuJwAnimActivity with the same type as its type extra,
 * dismisses the dialog, and finishes the host when the host is itself a CpuJwAnimActivity.
 */
package com.solrevo.greenwifi.ui.channel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.rallemex.uic.anim.LottieLoader;
import com.rallemex.uic.base.BaseDialogFragment;
import com.solrevo.greenwifi.R;

public class FuncGuideActivity extends BaseDialogFragment {
    TextView titleView;
    TextView messageView;
    TextView actionButton;
    ImageView iconView;
    private ImageView closeButton;
    LottieAnimationView animView;

    private int guideType;

    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The framework uses this empty constructor when it recreates the dialog; the type then comes
     * from the saved arguments.
     */
    public FuncGuideActivity() {
    }

    /**
     * The type is kept in the arguments, so a dialog that the system recreates has it too.
     */
    public FuncGuideActivity(int guideType) {
        Bundle args = new Bundle();
        args.putInt("guideType", guideType);
        setArguments(args);
    }

    @Override
    protected void initView(View view) {
        // The type is read from the arguments, so callers must create the dialog with the int
        // constructor for initView to find them.
        this.guideType = getArguments().getInt("guideType");
        titleView = view.findViewById(R.id.guide_title);
        messageView = view.findViewById(R.id.tv_msg);
        actionButton = view.findViewById(R.id.tv_action);
        iconView = view.findViewById(R.id.iv_icon);
        closeButton = view.findViewById(R.id.iv_close);
        animView = view.findViewById(R.id.guide_anim);
        if (guideType == 0) {
            titleView.setText("温度过高！");
            messageView.setText("检测到您的手机当前cpu温度过高，马\n上帮您优化CPU温度？");
            actionButton.setText("立即优化");
            iconView.setBackgroundResource(R.drawable.ic_guide_cpu);
            //加载动画
            LottieLoader.load(getActivity(), animView, "lottie/lt_guide_jw.json");
        } else if (guideType == 1) {
            titleView.setText("内存不足！");
            messageView.setText("检测到您的手机当前比较卡顿，马上帮\n您优化内存提升速度？");
            actionButton.setText("立即优化");
            iconView.setBackgroundResource(R.drawable.ic_guide_phone);
            //加载动画
            LottieLoader.load(getActivity(), animView, "lottie/lt_guide_phone_cleanup.json");
        } else if (guideType == 2) {
            titleView.setText("耗电过高！");
            messageView.setText("检测到您的手机当前电耗过高，马上帮\n您优化耗电应用？");
            actionButton.setText("立即优化");
            iconView.setBackgroundResource(R.drawable.ic_guide_battery);
            //加载动画
            LottieLoader.load(getActivity(), animView, "lottie/lt_guide_battery_major.json");
        } else if (guideType == 3) {
            titleView.setText("垃圾文件！");
            messageView.setText("检测到您的手机当前有大量垃圾文件，\n马上帮您清理？");
            actionButton.setText("立即清理");
            // Junk cleanup reuses the phone icon of type 1.
            iconView.setBackgroundResource(R.drawable.ic_guide_phone);
            //加载动画
            LottieLoader.load(getActivity(), animView, "lottie/lt_guide_junk_cleanup.json");
        }
        // Runs after the lookups above, since the listeners are attached to closeButton and
        // actionButton.
        initListeners();
        setupExtra();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_frag_func_guide;
    }

    /**
     * Empty hook, called last in initView, for subclasses to add to the dialog.
     */
    protected void setupExtra() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // With cancelable off, back and outside touches do not dismiss; only the two buttons close
        // the dialog.
        setCancelable(false);
        setupWindow();
    }

    protected void initListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guide type is passed on as the activity's type extra, as both use 0 to 3 for
                // the same four functions.
                Intent intent = new Intent(getActivity(), CpuJwAnimActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", guideType);
                intent.putExtras(bundle);
                getActivity().startActivityForResult(intent, 666);
                dismiss();
                // Finishing a CpuJwAnimActivity host lets the new screen replace it rather than
                // stack on it.
                if (getActivity() instanceof CpuJwAnimActivity) {
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
