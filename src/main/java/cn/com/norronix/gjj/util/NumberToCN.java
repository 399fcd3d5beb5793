package cn.com.norronix.gjj.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额转中文大写金额
 */
public class NumberToCN {

    private static final String[] CN_NUMBERS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] CN_PLACES = {"仟", "佰", "拾", ""};

    /**
     * The amount in yuan, rounded to fen, as capital money: 1234.5 gives 壹仟贰佰叁拾肆元伍角,
     * 300000 gives 叁拾万元整, 1234.05 gives 壹仟贰佰叁拾肆元零伍分 and 0 gives 零元整.
     */
    public static String number2CNMontrayUnit(double money) {
        BigDecimal amount = BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP);
        StringBuilder builder = new StringBuilder();
        if (amount.signum() < 0) {
            builder.append("负");
            amount = amount.negate();
        }
        long yuan = amount.longValue();
        int cents = amount.subtract(BigDecimal.valueOf(yuan)).movePointRight(2).intValue();
        if (yuan > 0) {
            builder.append(integer(yuan)).append("元");
        }
        if (cents == 0) {
            if (yuan == 0) {
                builder.append("零元");
            }
            return builder.append("整").toString();
        }
        if (cents >= 10) {
            builder.append(CN_NUMBERS[cents / 10]).append("角");
        } else if (yuan > 0) {
            builder.append("零");
        }
        if (cents % 10 > 0) {
            builder.append(CN_NUMBERS[cents % 10]).append("分");
        }
        return builder.toString();
    }

    /**
     * A positive whole number, by 亿 and 万: a gap of zeros before a lower part is read as one 零.
     */
    private static String integer(long number) {
        if (number >= 100000000L) {
            long low = number % 100000000L;
            String high = integer(number / 100000000L) + "亿";
            return low == 0 ? high : high + (low < 10000000L ? "零" : "") + integer(low);
        }
        if (number >= 10000L) {
            long low = number % 10000L;
            String high = group((int) (number / 10000L)) + "万";
            return low == 0 ? high : high + (low < 1000L ? "零" : "") + group((int) low);
        }
        return group((int) number);
    }

    /**
     * 1 to 9999: zeros between digits are read as one 零, trailing zeros are left out.
     */
    private static String group(int number) {
        StringBuilder builder = new StringBuilder();
        boolean zero = false;
        for (int i = 0, divisor = 1000; i < 4; i++, divisor /= 10) {
            int digit = number / divisor % 10;
            if (digit == 0) {
                zero = builder.length() > 0;
            } else {
                if (zero) {
                    builder.append("零");
                    zero = false;
                }
                builder.append(CN_NUMBERS[digit]).append(CN_PLACES[i]);
            }
        }
        return builder.toString();
    }
}
