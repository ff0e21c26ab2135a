/*
 * Draws one line-chart page of the home pager from the index response that HomeFragment caches in
 * LoginHelper. initData reads the page position from the fragment arguments. Page 0 sets its title
 * and icon, plots counts per date label in R.color.red and links to QueryAddJoiningActivity. Page
 * 1 does the same with money values in R.color.blue_two and links to
 * QueryStatisticsDaysFranchiseeActivity. The two chart builders differ only in the source list,
 * the value plotted, the color and the width of the Y labels.
 */
package me.alnofen.mangofranchisees.ui.operator.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.formatter.SimpleAxisValueFormatter;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.view.LineChartView;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseFragment;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.ui.operator.home.activity.QueryAddJoiningActivity;
import me.alnofen.mangofranchisees.ui.operator.home.activity.QueryStatisticsDaysFranchiseeActivity;
import me.alnofen.mangofranchisees.ui.response.OperatorQueryIndexActivity;

public class StatisticalAddJoiningFragment extends BaseFragment {

    @BindView(R.id.textView_add_alliance_business)
    TextView mTextViewAddAllianceBusiness;
    @BindView(R.id.statistical_red)
    LinearLayout statisticalRed;
    @BindView(R.id.chartData)
    LineChartView chartData;
    @BindView(R.id.image_statistical)
    ImageView mImageStatistical;
    /**
     * Series for page 0, where each entry becomes one chart point and one x-axis label.
     */
    List<OperatorQueryIndexActivity.DataBean.NewFranchiseeDataBean> mDataList = new ArrayList<>();
    /**
     * Series for page 1, read the same way but plotting its money value.
     */
    List<OperatorQueryIndexActivity.DataBean.RelateFranchiseeTurnOverBean> mRelateFranchiseeTurnOverBeen = new ArrayList<>();


    @Override
    protected int setFragmentLayout() {
        return R.layout.fragment_statistical_picture;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // With no cached response the page keeps its layout defaults: no title, icon, chart or
        // click handler is set.
        if (LoginHelper.getHomeFragment() != null) {
            // The position comes from the arguments that FragmentPagerItems attached when
            // HomeFragment built the pager. 0 and 1 are the only pages it adds, and any other
            // value sets nothing.
            int position = FragmentPagerItem.getPosition(getArguments());
            switch (position) {
                case 0:
                    mTextViewAddAllianceBusiness.setText("新增加盟商  (个)");
                    // The error drawable is shown in place of the icon if the mipmap fails to
                    // load.
                    Glide.with(getContext()).load(R.mipmap.icon_round_orange_solid)
                            .error(R.mipmap.product_null)
                            .into(mImageStatistical);
                    // This replaces the initial empty list, and showNewFranchiseeData needs the
                    // cached list to be non-null.
                    mDataList = LoginHelper.getHomeFragment().getData().getNewFranchiseeData();
                    showNewFranchiseeData();
                    // The whole statisticalRed area is the tap target, and each page links it to
                    // its own detail screen.
                    statisticalRed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), QueryAddJoiningActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                case 1:
                    mTextViewAddAllianceBusiness.setText("加盟商成交额  (元)");
                    Glide.with(getContext()).load(R.mipmap.icon_blue_point)
                            .error(R.mipmap.product_null)
                            .into(mImageStatistical);
                    // showRelateFranchiseeTurnOver needs this list to be non-null.
                    mRelateFranchiseeTurnOverBeen = LoginHelper.getHomeFragment().getData().getRelateFranchiseeTurnOver();
                    showRelateFranchiseeTurnOver();
                    statisticalRed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), QueryStatisticsDaysFranchiseeActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
            }
        }
    }




    //加盟商成交额
    private void showRelateFranchiseeTurnOver() {
        List<Line> lines = new ArrayList<>();//这个集合里面装载的所有折线
        List<AxisValue> axisValues = new ArrayList<>();
        List<PointValue> values = new ArrayList<>();
        // Each entry j becomes point (j, money) and an x label at j with its dateItem text, so
        // three entries plot at x 0, 1 and 2. An empty list gives a line with no points and no x
        // labels.
        for (int j = 0; j < mRelateFranchiseeTurnOverBeen.size(); j++) {
            // The money value is cast to float, the type that PointValue stores.
            values.add(new PointValue(j, (float) mRelateFranchiseeTurnOverBeen.get(j).getMoney()));

            axisValues.add(new AxisValue(j).setLabel(mRelateFranchiseeTurnOverBeen.get(j).getDateItem()));
        }
        Line line = new Line(values);
        line.setColor(getResources().getColor(R.color.blue_two));//折线的颜色
        line.setPointColor(getResources().getColor(R.color.blue_two));
        line.setShape(ValueShape.CIRCLE);//顶点圆形
        line.setCubic(false);//曲线
        line.setFilled(false);//面积
        // Together with the next line, this makes every point show its value label, not only the
        // selected one.
        line.setHasLabels(true);//显示数据点
        line.setHasLabelsOnlyForSelected(false);//点击任意法点显示数据
        line.setHasLines(true);//显示线
        line.setHasPoints(true);//显示点
        line.setStrokeWidth(2);//设置线宽
        lines.add(line);
        LineChartData data = new LineChartData(lines);

        // Y labels are formatted with no decimals and get room for up to 7 characters, against 4
        // on the count chart, since money values run longer.
        Axis axisY = new Axis().setHasLines(true).setFormatter(new SimpleAxisValueFormatter().setDecimalDigitsNumber(0)).setMaxLabelChars(7);
        /* 设置坐标轴 */
        data.setAxisXBottom(new Axis(axisValues).setHasLines(true));//x轴显示
        data.setAxisYLeft(axisY);//Y轴显示
        // With zoom and scroll off, the whole series stays fitted in the view, while value
        // selection still lets a tap pick a point.
        chartData.setZoomEnabled(false);
        chartData.setScrollEnabled(false);
        chartData.setValueSelectionEnabled(true);//点击折线顶点显示数据值
        // The data must be set before startDataAnimation so that the animation runs on this
        // series.
        chartData.setLineChartData(data);

        chartData.startDataAnimation();


    }

    //新增加盟商
    private void showNewFranchiseeData() {
        List<Line> lines = new ArrayList<>();//这个集合里面装载的所有折线
        List<AxisValue> axisValues = new ArrayList<>();
        List<PointValue> values = new ArrayList<>();
        // Uses the same mapping as the turnover chart, with the count as y: counts 2, 0, 5 plot at
        // (0,2), (1,0) and (2,5).
        for (int j = 0; j < mDataList.size(); j++) {
            values.add(new PointValue(j, mDataList.get(j).getCount()));

            axisValues.add(new AxisValue(j).setLabel(mDataList.get(j).getDateItem()));
        }
        Line line = new Line(values);
        line.setColor(getResources().getColor(R.color.red));//折线的颜色
        line.setPointColor(getResources().getColor(R.color.red));
        line.setShape(ValueShape.CIRCLE);//顶点圆形
        line.setCubic(false);//曲线
        line.setFilled(false);//面积
        line.setHasLabels(true);//显示数据点
        line.setHasLabelsOnlyForSelected(false);//点击任意法点显示数据
        line.setHasLines(true);//显示线
        line.setHasPoints(true);//显示点
        line.setStrokeWidth(2);//设置线宽
        lines.add(line);
        LineChartData data = new LineChartData(lines);

        // Whole-number Y labels, limited to 4 characters.
        Axis axisY = new Axis().setHasLines(true).setFormatter(new SimpleAxisValueFormatter().setDecimalDigitsNumber(0)).setMaxLabelChars(4);
        /* 设置坐标轴 */
        data.setAxisXBottom(new Axis(axisValues).setHasLines(true));//x轴显示
        data.setAxisYLeft(axisY);//Y轴显示
        chartData.setZoomEnabled(false);
        chartData.setScrollEnabled(false);
        chartData.setValueSelectionEnabled(true);//点击折线顶点显示数据值
        chartData.setLineChartData(data);

        chartData.startDataAnimation();

    }
}
