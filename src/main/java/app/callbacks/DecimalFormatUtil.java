package app.callbacks;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.regex.Pattern;

public abstract class DecimalFormatUtil {


    public static final int DEFAULT_SCALE = 0;

    // 链接和域名的匹配规则
    static {
        ArrayList<Pattern> patterns = new ArrayList<>();
        // The scheme match ignores case, and the link runs until the first whitespace.
        patterns.add(Pattern.compile("[hH][tT][tT][pP][sS]?://[^\\s]*"));
        patterns.add(Pattern.compile("[a-zA-Z0-9]+\\.((com)|(cn)|(top)|(ltd)|(net)|(tech)|(shop)|(vip)|(xyz)|(中国)|(wang)|(cloud)|(online)|(网址)|(我爱你)|(在线)|(餐厅)|(site)|(love)|(art)|(xin)|(store)|(fun)|(cc)|(website)|(press)|(space)|(beer)|(luxe)|(video)|(ren)|(group)|(fit)|(yoga)|(org)|(pro)|(ink)|(biz)|(info)|(design)|(link)|(work)|(mobi)|(kim)|(pub)|(club)|(tv)|(co)|(asia)|(red)|(live)|(wiki)|(gov)|(life)|(world)|(run)|(show)|(city)|(gold)|(today)|(plus)|(cool)|(icu)|(company)|(chat)|(zone)|(fans)|(law)|(host)|(商标)|(网店)|(中文网)|(公司)|(网络)|(集团)|(商城)|(招聘)|(佛山)|(广东)|(企业)|(商店)|(游戏)|(center)|(email)|(fund)|(social)|(team)|(娱乐)|(guru))"));
    }

    /**
     * @param in    数值
     * @param scale 小数点后最大位数，去掉小数点后多余的0
     */
    public static String formatDecimal(double in, int scale) {
        // A scale of 0 casts toward zero with no rounding: 2.9 gives "2" and -2.9 gives "-2".
        // Values outside int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
        if (scale == DEFAULT_SCALE) {
            int out = (int) in;
            return String.valueOf(out);
        } else {
            return DecimalFormatUtil.truncateDecimals(scale, String.valueOf(in));
        }
    }

    public static String formatFloat(float in) {
        return DecimalFormatUtil.truncateDecimals(2, String.valueOf(in));
    }

    /**
     * @param digits 小数点后最大位数
     * @param value  要处理的数值字符串
     * @return 截断并去掉小数点后多余的0后的值
     */
    public static String truncateDecimals(int digits, String value) {
        // Truncates rather than rounds. With digits 2: "3.14159" gives "3.14", "1.999" gives
        // "1.99", "2.50" gives "2.5", and "5.0" gives "5".
        // A double or float of 1e7 and up, or under 1e-3, prints in scientific notation: its
        // plain digits are cut instead.
        if (value.contains("E")) value = new BigDecimal(value).toPlainString();
        int index = value.indexOf(".");
        if (index == -1) return value;
        // Math.min keeps the cut inside the string when it has fewer decimals than requested. The
        // trailing-zero strip cannot reach integer digits because the dot stops it, so "100.0"
        // becomes "100".
        value = value.substring(0, Math.min(value.length(), index + digits + 1)).replaceAll("0+$", "");
        // 最后有些是0 00000 就全是0l了 要去掉这个小数点
        if (value.endsWith(".")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }
}
