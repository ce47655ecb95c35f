/*
 * Builds the article-detail request and the HTML page that shows the result in a WebView.
 * buildArticleRequest stores the InfoEntry it is given, and buildHtml later reads that stored
 * entry for the layout type and a fallback subtitle, so the two must be called in that order for
 * the same article. buildHtml joins three parts: a head with styles and a zoom script, one of four
 * body templates chosen by infoType, and a trailing script that makes each image open the photo
 * browser.
 */
package com.eldero.android.product.component.article;

import android.text.TextUtils;

import com.eldero.android.complat.http.HttpUtils;
import com.eldero.android.complat.request.FormRequest;
import com.eldero.android.complat.utils.DateUtils;
import com.eldero.android.complat.utils.SignUtils;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.component.info.InfoEntry;

import java.util.Date;
import java.util.Random;

public class ArticleModel {
    /**
     * Starts as a blank InfoEntry and is replaced on each buildArticleRequest call; buildHtml
     * reads whichever entry was stored last.
     */
    private InfoEntry articleParam = new InfoEntry();

    /**
     * 封装要传递给多图浏览界面的数据
     */
    private String buildPicInfo(ArticleInfo articleInfo) {
        // Result is "imageUrl;title", e.g. "a.jpg;News". PhotoBrowseHelper splits on ';' and reads
        // index 0 as coverUrl and index 1 as title, so keep this order.
        StringBuffer info = new StringBuffer();
        info.append(articleInfo.getImageUrl());
        info.append(";");
        info.append(articleInfo.getTitleText());
        return info.toString();
    }

    /**
     * Encodes HTML special characters in header text. A null value stays null, which string
     * concatenation later renders as the text "null".
     */
    private static String escapeHtml(String value) {
        return value == null ? null : TextUtils.htmlEncode(value);
    }

    private static String escapeJs(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\') {
                sb.append("\\\\");
            } else if (c < 0x20 || c == '\'' || c == '"' || c == '<' || c == '>'
                    || c == '&' || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Records articleParam for buildHtml and builds the form request for the article. uniquecode
     * is the current time in milliseconds. tokenuuid is SignUtils.sign applied to that time, a
     * fixed string and the device id, concatenated in that order. uniquecode and uuid send the
     * same time and device id that went into the token.
     */
    public FormRequest buildArticleRequest(InfoEntry articleParam) {
        this.articleParam = articleParam;
        String titleid = articleParam.getTitleId();
        String version = "1.0.7";
        String deviceId = AppConfig.getDeviceId();
        Date date = new Date();
        long uniquecode = date.getTime();
        String token = uniquecode + "YOUR_TOKEN_SALT" + deviceId;

        FormRequest formRequest = HttpUtils.createFormRequest("jmportal/interfaces/infocontent.do");
        formRequest.addParam("siteid", "1");
        formRequest.addParam("version", version);
        formRequest.addParam("clienttype", "3");
        formRequest.addParam("uuid", deviceId);
        formRequest.addParam("uniquecode", uniquecode + "");
        formRequest.addParam("tokenuuid", SignUtils.sign(token));
        formRequest.addParam("resourceid", "");
        formRequest.addParam("titleid", titleid);
        return formRequest;
    }

    /**
     * 构建webivew加载的html
     */
    public String buildHtml(String body, ArticleInfo articleInfo) {
        // A missing or empty infoType falls back to "1", the first layout.
        String infoType = articleParam.getInfoType();
        if (infoType == null || "".equals(infoType)) {
            infoType = "1";
        }
        // Escaped for embedding in the trailing script, where it is sent as arg3 when an image is
        // tapped.
        String picBrowseNeed = escapeJs(buildPicInfo(articleInfo));
        String style = "<style type=\"text/css\">" +
                "body {" +
                "padding:0px;" +
                "margin: 0px;" +
                "font-family: KannadaSangamMN;" +
                "font-color: #333333;" +
                "word-wrap: break-word;" +
                "overflow: auto;" +
                "background: #FFFFFF; text-indent: 0em;" +
                "}" +
                "@font-face {       font-family: KannadaSangamMN;" +
                "      src:url(file:///android_asset/fonts/fzltzh.ttf);  }" +
                "img {" +
                "border:1px solid #eee;" +
                "height:auto;" +
                "max-width: 100%;" +
                "width:expression(this.width > 100% ? '100%' : this.width+'px');" +
                "}" +
                "a {" +
                "text-decoration: none;" +
                "}" +
                "* {" +
                "-webkit-tap-highlight-color: rgba(0,0,0,0);" +
                "}" +
                "</style></head>";

        String html = "";

        // Only title and subtitle are HTML-escaped; body is inserted as markup, and time is
        // produced by DateUtils.
        String title = escapeHtml(articleInfo.getTitleText());
        String subtitle = escapeHtml(articleInfo.getSubTitle());
        String time = articleInfo.getTime();

        // time must parse as a long; a non-numeric value makes Long.parseLong throw
        // NumberFormatException out of buildHtml. A null or empty value leaves the date blank.
        if (time != null && !"".equals(time)) {
            long times = Long.parseLong(time);
            time = DateUtils.formatTime(times);
        } else {
            time = "";
        }
        // The head is opened in metastr1 and closed at the end of style, so the order doctype,
        // metastr1, metastr must be kept.
        html += "<!DOCTYPE  html>";
        String metastr1="<head><meta name='viewport' content='width=device-width, minimum-scale=1.0, maximum-scale=1.0, user-scalable=yes??target-densitydpi= device-width'>";
        // doZoom changes the font size and line height of the element with id 'zoom', so every
        // template below must keep an element with that id for zooming to work.
        String metastr=  "<meta charset=\"utf-8\">" +
                "<script type=\"text/javascript\">" +
                "function doZoom(fontSize, lineHeight){" +
                " var divNode = document.getElementById('zoom');" +
                "divNode.style.fontSize=fontSize;" +
                "divNode.style.lineHeight=lineHeight;" +
                "}" +
                "</script>" + style;
        html += metastr1;
        html += metastr;
        html += "<body>";
        String template;
        // Layout 1 is a header table with a primaryColor bar beside the title, then a second row
        // with time and subtitle, then the body in the zoom div.
        if ("1".equals(infoType)) {

            String subtitle2 = "";
            if (subtitle != null && !"".equals(subtitle)) {
                subtitle2 = subtitle;
            }
             template=
                    "<br><table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">" +
                        "<tr>" +
                                "<td width=\"4\" valign=\"middle\" bgcolor=\""+ AppConfig.primaryColor+"\"></td>" +
                                "<td valign=\"middle\"><div style=\"" +
                                        "padding-left:"+ AppConfig.pagePadding +";padding-right:"+ AppConfig.pagePadding +";" +
                                        "font-size: "+ AppConfig.fontSizeLarge +";color: #333333;font-weight:bold;line-height:34px;\">"+
                                     title+
                                "</div></td>" +
                            "</tr>" +
                            "<tr>" +
                                "<td width=\"4\"></td>" +
                                "<td valign=\"middle\"><div style=\"" +
                                        "padding:"+ AppConfig.pagePadding +";font-size: "+ AppConfig.fontSizeSmall +";color: #808080;\">"+
                                        time+"&nbsp&nbsp"+subtitle2+
                                "</div></td></tr></table>" +
            "<div id='zoom' style='color: #333333;position: relative;line-height:27px;width: inherit;font-size: "+ AppConfig.bodyFontSize +"; padding-right:"+ AppConfig.pagePadding +"; padding-left: " + AppConfig.pagePadding + "; position: relative;  width: inherit;'>" +
                                        "<p>" + body + "</p> " +
            "</div>";
        } else if ("2".equals(infoType)) {
            // Layout 2 shows the subtitle in a themeColor label. When the article has no subtitle,
            // the stored InfoEntry's resource name is escaped and shown instead.
            if (subtitle == null || "".equals(subtitle)) {
                subtitle = escapeHtml(articleParam.getResName());
            }
             template =
                    "<table width='100%' border='0' cellspacing='0' cellpadding='1' height='4' bgcolor='"+AppConfig.themeColor+"'><tr><td bgcolor='" + AppConfig.themeColor + "'></td></tr></table>" +
            "<div style='background-color:"+AppConfig.themeColor+";position:absolute; left:" + AppConfig.pagePadding + "; width:inherit; height:30px'>" +
            "<font style='padding:5px 10px; text-align:center;line-height:27px;font-size: " + AppConfig.fontSizeSmall + ";' color='#fff'>" + subtitle + "" +
            "</font></div>" +
            "<div style='position:absolute; right:16px;top:0px ;width:inherit;height:30px'>" +
            "<font align='right' style='line-height:27px;font-size: " + AppConfig.fontSizeSmall + ";color: #808080;'>" + time + "" +
            "</font></div>" +
        "<div align='left' style='color: #333333;font-weight:bold;line-height:34px;font-size: "+ AppConfig.fontSizeLarge +"; padding-right: "+ AppConfig.pagePadding +"; padding-left: " + AppConfig.pagePadding + ";top:45px; position: relative;  width: inherit;'>" +  title +"</div>" +
        "<div id='zoom' style='color: #333333;line-height:27px;font-size: "+ AppConfig.bodyFontSize +"; padding-right: "+ AppConfig.pagePadding +"; padding-left: " + AppConfig.pagePadding + ";top:45px; position: relative;  width: inherit;'><p>" + body + "</p></div>";
        } else if ("3".equals(infoType)) {
            // Layout 3 picks a random header background from channelColors indexes 0 to 4, so that
            // array must hold at least five colors. The same article can render in a different
            // color each time.
            Random rand = new Random();
            int num = rand.nextInt(5);

            String subtitle2 = "";
            if (subtitle != null && !"".equals(subtitle)) {
                subtitle2 = subtitle;
            }
            template =
                    "<div style='background-color:"+AppConfig.channelColors[num]+";padding-top:35px;padding-bottom:30px;padding-left:"+AppConfig.pagePadding+";padding-right:"+AppConfig.pagePadding+";color:white'>" +
                        "<div style='font-size: "+AppConfig.fontSizeLarge+";font-weight:bold;line-height:34px;'>" + title + "" +
            "</div><div><span style='font-size: " + AppConfig.fontSizeSmall + ";color:white;'>" + time +"" +
            "</span><span>&nbsp;&nbsp;&nbsp;&nbsp;</span><span style='font-size:" + AppConfig.fontSizeSmall + ";color:white;'>" + subtitle2 +""+
            "</span></div></div>"+
            "<div id='zoom' style='line-height:27px;font-size: " + AppConfig.bodyFontSize + "; padding-right:" + AppConfig.pagePadding + "; padding-left: " + AppConfig.pagePadding + ";position: relative;width: inherit;'>"
            + "<p style='text-align:justify;text-justify:inter-ideograph;'>" + body + "</p>" +
            "</div>";
        } else {
            // Any other infoType uses a layout like layout 1, with a line.png divider image under
            // the header. PhotoBrowseHelper drops that image from the browsable list and adjusts
            // the tapped index for it.
            template=
                "<br><table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">" +
                "<tr>" +
                        "<td width=\"4\" valign=\"middle\" bgcolor=\""+AppConfig.primaryColor+"\"></td>" +
                "<td valign=\"middle\"><div style=\"padding-left:"+ AppConfig.pagePadding +";padding-right:"+AppConfig.pagePadding+";font-size: "+AppConfig.fontSizeLarge+";color: #333333;font-weight:bold;\">"+
                title+
                "</div></td>" +
                "</tr>" +
                "<tr>" +
                "<td width=\"4\"></td>" +
                "<td valign=\"middle\"><div style=\"padding:"+AppConfig.pagePadding+";font-size: "+AppConfig.fontSizeSmall+";color: #808080;\">"+
                time+"&nbsp&nbsp"+(subtitle == null ? "" : subtitle)+
                "</div></td></tr></table>" +
                "<center style='padding-right: "+AppConfig.pagePadding+"; padding-left: " + AppConfig.pagePadding + ";'>" +
            "<input style=\"width:100%; outline: none;BORDER-BOTTOM: 0px; BORDER-LEFT: 0px;BORDER-TOP: 0px; BORDER-RIGHT: 0px\" type=\"image\" src=\"file:///android_asset/images/line.png\" />"+
                        "</center>" +
            "<div id='zoom' style='color: #333333;position: relative;width: inherit;font-size: "+AppConfig.bodyFontSize+"; padding-right:"+AppConfig.pagePadding+"; padding-left: " + AppConfig.pagePadding + "; position: relative;  width: inherit;'>" +
                        "<p>" + body + "</p>" +
            "</div>";
        }
        html += template + "</body></html>" +
        "<script type=\"text/javascript\">var picBrowseNeed = \'" + picBrowseNeed + "\';var list = '';" +
                "var images = document.getElementsByTagName(\"img\");" +
                "for (var k = 0; k < images.length; k++){" +
                "list = list + images[k].src+';';}" +
                "c();" +
                "function c(){for (var j = 0; j < images.length; j++){" +
                "images[j].onclick = function test() {" +
                "document.location = 'js://webview?arg1='+list+'&arg2='+this.src+'&arg3='+picBrowseNeed;}}}" +
                "</script>";
        return html;
    }
}
