package app.slots;

import com.garrito.casin.MineActivity;
import com.onesignal.i3_2;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.UUID;

import v5.h_2;

/**
 * Coroutine body that reads scoreUrl with blocking I/O. It must not run on the Android main
 * thread, or NetworkOnMainThreadException is thrown.
 */
@v5.e_2(c = "com.garrito.casin.MineActivity$fetchScore$2", f = "MineActivity.kt", l = {}, m = "invokeSuspend")
public final class FetchScoreCoroutine extends h_2 implements z5.p_2 {
    public final MineActivity activity;

    public FetchScoreCoroutine(MineActivity mineActivity, t5.d_2<? super FetchScoreCoroutine> completion) {
        super(completion);
        this.activity = mineActivity;
    }

    @Override
    public final t5.d_2<r5.e_2> a(Object value, t5.d_2<?> completion) {
        // Each call builds a fresh instance, so every run starts from its own state.
        return (t5.d_2<r5.e_2>) (t5.d_2) new FetchScoreCoroutine(activity, (t5.d_2) completion);
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((FetchScoreCoroutine) (Object) a((i6.w_2) scope, (t5.d_2) completion)).j(r5.e_2.a);
    }

    @Override
    public final Object j(Object obj) {
        try {
            i3_2.m(obj);
            URLConnection openConnection = new URL(this.activity.scoreUrl).openConnection();
            a6.f_2.c(openConnection, p.a_2.q(-3173924324531L));
            HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
            httpURLConnection.setRequestMethod(p.a_2.q(-3448802231475L));
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();
            // Only a 200 response is read. Any other status returns null without reading the body.
            if (httpURLConnection.getResponseCode() == 200) {
                InputStream inputStream = httpURLConnection.getInputStream();
                a6.f_2.d(inputStream, p.a_2.q(-3465982100659L));
                Charset charset = h6.a_2.a;
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream, charset);
                BufferedReader bufferedReader;
                // An InputStreamReader is never a BufferedReader, so this branch always wraps it
                // in a new 8192-char buffer.
                if ((Object) inputStreamReader instanceof BufferedReader) {
                    bufferedReader = (BufferedReader) (Object) inputStreamReader;
                } else {
                    bufferedReader = new BufferedReader(inputStreamReader, 8192);
                }
                String str;
                try {
                    StringWriter stringWriter = new StringWriter();
                    char[] cArr = new char[8192];
                    // The whole body is read into memory. read returns -1 at end of stream.
                    while (true) {
                        int read = bufferedReader.read(cArr);
                        if (read < 0) {
                            break;
                        }
                        stringWriter.write(cArr, 0, read);
                    }
                    str = stringWriter.toString();
                    a6.f_2.d(str, "buffer.toString()");
                } catch (Throwable error) {
                    try {
                        throw error;
                    } finally {
                        p.a_2.j(bufferedReader, error);
                    }
                }
                p.a_2.j(bufferedReader, null);
                // The result is the body followed by a random 36-character UUID, and only when the
                // body passes this check. Otherwise the result is null.
                if (h6.h_2.q0(str, p.a_2.q(-3564766348467L))) {
                    return android.support.v4.media.a_2.h(str).append(UUID.randomUUID()).toString();
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as it is.
        throw (T) thrown;
    }
}
