/*
 * Builds one ViewPager page per DemandBean. Each page shows the record's title and a shortened
 * answer followed by a coloured details label, and tapping the answer opens a web page for that
 * record. Pages are inflated on demand and removed in destroyItem. isViewFromObject works because
 * instantiateItem returns the page view itself as its key.
 */
package com.eldero.android.product.appproject.demand;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.jssdklib.intent.WebviewActivity;
import com.eldero.android.product.R;

import java.util.ArrayList;
import java.util.List;

public class DemandPagerAdapter extends PagerAdapter {
    private List<DemandBean> demands = new ArrayList<>();

    public DemandPagerAdapter(List<DemandBean> demands) {
        this.demands = demands;
    }

    @Override
    public int getCount() {
        return demands.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.demand_viewpager_item, container, false);
        TextView askContentTv = view.findViewById(R.id.ask_content_tv);
        TextView answerContentTv = view.findViewById(R.id.answer_content_tv);
        askContentTv.setText(demands.get(position).getTitle());
        SpannableStringBuilder spb = new SpannableStringBuilder();
        String opinion = demands.get(position).getOpinion();
        // An empty answer gets the placeholder text only, with no label and no colour span.
        if (StringUtils.isEmpty(opinion)) {
            spb.append("暂无回答");
        } else {
            // Answers longer than 34 characters are cut: a 50-character answer becomes its first
            // 34 characters plus "...", 37 characters in all.
            if (opinion.length() > 34) {
                spb.append(opinion.substring(0, 34)).append("...");
            } else {
                spb.append(opinion);
            }
            // colour the trailing "view details" label
            spb.append("【查看详情】");
            // The label is six characters long, so length minus 6 covers just the label; for the
            // 37-character text above, the span runs from 37 to 43.
            spb.setSpan(new ForegroundColorSpan(Color.parseColor("#2679E0")), spb.length() - 6, spb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        answerContentTv.setText(spb);
        // The page's context is cast to Activity, so the pager must sit in an activity. The
        // record's id and state code are added as query parameters.
        answerContentTv.setOnClickListener(v -> {
            String detailUrl = "http://portal.example/jmopen/webapp/html5/enterpriseportal/suqiu/index.html#/appsqpj";
            WebviewActivity.start((Activity) container.getContext(),
                    detailUrl + "?id=" + demands.get(position).getId() + "&state=" + demands.get(position).getStatenum(), "诉求详情", "", "1");
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
