/*
 * Static helpers that turn a second count into a clock string and convert between epoch
 * milliseconds and pattern-formatted dates in the default time zone. They also check whether a
 * "year-month-day" string names the current local date.
 */
package app.ui.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    /**
     * 时间格式化
     */
    public static String formatSeconds(int seconds)    {

        // Above 3600 the result is H:MM:SS, and 3725 gives minute 62, second 5, hour 1, minute 2,
        // so "1:02:05". From 60 to 3600 it is MM:SS, so exactly 3600 becomes "60:00". Below 60 it
        // is 00:SS.
        if(seconds > 60 * 60) {
            //大于1小时使用该方法
            int minute = seconds / 60;
            int second = seconds % 60;

            int hour = minute / 60;
            minute = minute % 60;
            if(minute >=0 && minute <10){
                //当 分 0-9时，加个零
                if(second>=0 && second <10){
                    return hour+":0"+minute+":0"+second;
                }else{
                    return hour+":0"+minute+":"+second;
                }
            }else{
                //当 分 大于等于10时
                if(second>=0 && second <10){
                    return hour+":"+minute+":0"+second;
                }else{
                    return hour+":"+minute+":"+second;
                }
            }
        }else if(seconds>=60){
            //小于1小时 大于一分钟
            int minute = seconds / 60;
            int second = seconds % 60;
            if(minute >=0 && minute <10){
                //当 分 0-9时，加个零
                if(second>=0 && second <10){
                    return "0"+minute+":0"+second;
                }else{
                    return "0"+minute+":"+second;
                }
            }else{
                if(second>=0 && second <10){
                    return minute+":0"+second;
                }else{
                    return minute+":"+second;
                }
            }
        }else if(seconds<60){
            //小于一分钟
            if(seconds>=0 && seconds <10){
                return "00:0"+seconds;
            }else{
                return "00:"+seconds;
            }
        }

        // Every int falls into one of the three branches above, so this line is never reached.
        return null;
    }


    /**
     * 毫秒转日期字符串
     */
    public static String formatDate(long millis,String pattern) {
        Date date = new Date(millis);
        // A new formatter is built on every call because SimpleDateFormat is not thread-safe. It
        // uses the default time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    public static long parseDate(String dateStr, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        // If parsing fails, the exception is printed and the current time is returned instead.
        Date date = new Date();
        try {
            date = simpleDateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }
    /**
     * 判断是否是今天
     */
    public static boolean isToday(String inputJudgeDate) {
        // The year is compared as text, so "02024" does not match. Once the year matches, a
        // missing month or day part throws ArrayIndexOutOfBoundsException, and a non-numeric part
        // throws NumberFormatException.
        boolean flag = false;
        //获取当前系统时间
        Calendar todayCal = Calendar.getInstance();
        int year = todayCal.get(Calendar.YEAR);
        int month = todayCal.get(Calendar.MONTH) + 1;
        int day = todayCal.get(Calendar.DATE);
        //用"-"进行分割，year的值就是split[0]、month的值就是split[1]、day的值就是split[2]
        String[] split = inputJudgeDate.split("-");
        //输入的年和系统的年对比、月和月对比、日和日对比
        // Month and day compare as numbers, so "2024-03-05" and "2024-3-5" both match.
        if ((year + "").equals(split[0])) {
            if (month == Integer.parseInt(split[1])) {
                if (day == Integer.parseInt(split[2])) {
                    flag = true;
                }
            }
        }
        return flag;
    }



}
