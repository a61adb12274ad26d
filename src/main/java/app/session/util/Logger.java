package app.session.util;

import android.util.Log;

import app.session.AppContext;

public class Logger {
    /**
     * Despite the name, this logs at info level, which is level 1.
     */
    public static void debug(String tag, String msg) {
        Logger.log(tag, msg, 1);
    }

    /**
     * 描述：打印日志.
     *
     * @param tag    传入调用者所属的类
     * @param msg    需要输出的信息
     * @param level  选择的打印等级<br>
     *            <ul>
     *            <p>
     *            <br>
     *            <li>0: Debug</li> <new_format><br>输出最详细的运行轨迹</new_format><br> <li>1:
     *            Info</li> <new_format><br>
     *            输出程序运行的参数，仅属于基本的测量数据</new_format><br>
     *            <li>2: Warring</li> <new_format><br>出现预先可知的异常</new_format><br> <li>3:
     *            Error</li> <new_format><br>出现非预知的程序运行异常，此时程序可根据异常处理模块试图恢复</new_format><br>
     *            <li>4: Fatal</li> <new_format><br>
     *            出现无法恢复的异常错误</new_format><br>
     *            <li>Else: Verbose</li> <new_format><br>输出开发人员常用的信息以便调试程序</new_format><br>
     *            </ul>
     */
    public static void log(String tag, String msg, int level) {
        // When DEBUG is false every level is dropped, including error and wtf.
        if (AppContext.DEBUG) {
            switch (level) {
                case 0:
                    Log.d(tag, msg);
                    break;
                case 1:
                    Log.i(tag, msg);
                    break;
                case 2:
                    Log.w(tag, msg);
                    break;
                case 3:
                    Log.e(tag, msg);
                    break;
                case 4:
                    Log.wtf(tag, msg);
                    break;
                // Any level outside 0 to 4, negatives included, is logged as verbose.
                default:
                    Log.v(tag, msg);
                    break;
            }
        }
    }
}
