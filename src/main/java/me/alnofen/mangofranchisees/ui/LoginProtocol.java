/*
 * Shows one of three agreement text panels at a time, chosen by tapping three header rows, with a
 * title bar whose left view closes the screen. initData sets the starting state: the user protocol
 * panel is visible and the cart service panel is hidden, while the legal panel keeps its layout
 * visibility until a header is tapped. initListener wires each header to show its own panel and
 * hide the other two.
 */
package me.alnofen.mangofranchisees.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseActivity;
import me.alnofen.mangofranchisees.widget.TitleBar;

public class LoginProtocol extends BaseActivity {


    @BindView(R.id.title_bar)
    TitleBar titlebar;
    @BindView(R.id.user_protocol_top)
    LinearLayout userProtocolTop;//注册用户协议条款
    @BindView(R.id.caty_protocol_top)
    LinearLayout catyProtocolTop;//用户服务协议
    @BindView(R.id.user_falv_protocol_top)
    LinearLayout userFalvProtocolTop;//用户法律声明及隐私权保护政策
    @BindView(R.id.user_falv_protocol)
    LinearLayout userFalvProtocol;//用户法律声明及隐私权保护政策
    /**
     * Panel shown by catyProtocolTop.
     */
    @BindView(R.id.cart_fuwu_protocol)
    LinearLayout cartFuwuProtocol;
    /**
     * Panel shown by userProtocolTop; it is the one visible when the screen opens.
     */
    @BindView(R.id.user_protocol)
    LinearLayout userProtocol;


    @Override
    protected void initListener() {
        // Each listener sets all three panels, so after any tap exactly one panel is visible,
        // whatever the state before.
        catyProtocolTop.setOnClickListener(new View.OnClickListener(

        ) {
            @Override
            public void onClick(View v) {
                cartFuwuProtocol.setVisibility(View.VISIBLE);
                userProtocol.setVisibility(View.GONE);
                userFalvProtocol.setVisibility(View.GONE);
            }
        });
        userProtocolTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cartFuwuProtocol.setVisibility(View.GONE);
                userFalvProtocol.setVisibility(View.GONE);
                userProtocol.setVisibility(View.VISIBLE);
            }
        });
        userFalvProtocolTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cartFuwuProtocol.setVisibility(View.GONE);
                userFalvProtocol.setVisibility(View.VISIBLE);
                userProtocol.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        cartFuwuProtocol.setVisibility(View.GONE);
        userProtocol.setVisibility(View.VISIBLE);
        // The title bar's left view just finishes this screen and returns to whatever screen
        // started it.
        titlebar.setOnLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_protocol;
    }
}
