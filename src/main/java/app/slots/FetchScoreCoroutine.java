/*
 * A coroutine body that downloads text from the activity's scoreUrl and returns it with a random
 * UUID appended, or returns null. It makes one HttpURLConnection request and reads the whole body
 * as UTF-8, but only when the status is 200. It returns a value only if the body contains a fixed
 * marker string, and any failure while connecting or reading is rethrown unchanged to the
 * coroutine's caller. Each call to invoke builds a fresh instance through create and runs
 * invokeSuspend with Unit.
 */
package app.slots;

import com.garrito.casin.MineActivity;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.UUID;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.garrito.casin.MineActivity$fetchScore$2", f = "MineActivity.kt", l = {}, m = "invokeSuspend")
public final class FetchScoreCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MineActivity activity;

    public FetchScoreCoroutine(MineActivity mineActivity, Continuation<? super FetchScoreCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = mineActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FetchScoreCoroutine(activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchScoreCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            URLConnection openConnection = new URL(this.activity.scoreUrl).openConnection();
            Intrinsics.checkNotNull(openConnection, p.a_2.q(-3173924324531L));
            HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
            httpURLConnection.setRequestMethod(p.a_2.q(-3448802231475L));
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();
            // Only 200 counts as success; a status such as 204 or 301 returns null without reading
            // the body.
            if (httpURLConnection.getResponseCode() == 200) {
                InputStream inputStream = httpURLConnection.getInputStream();
                Intrinsics.checkNotNullExpressionValue(inputStream, p.a_2.q(-3465982100659L));
                Charset charset = Charsets.UTF_8;
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream, charset);
                BufferedReader bufferedReader;
                // An InputStreamReader is never a BufferedReader, so this test is always false and
                // the reader is always wrapped with an 8192-char buffer.
                if ((Object) inputStreamReader instanceof BufferedReader) {
                    bufferedReader = (BufferedReader) (Object) inputStreamReader;
                } else {
                    bufferedReader = new BufferedReader(inputStreamReader, 8192);
                }
                String str;
                try {
                    StringWriter stringWriter = new StringWriter();
                    char[] cArr = new char[8192];
                    // Reads in chunks of up to 8192 chars and writes only the count returned by
                    // each read, stopping when read returns -1 at end of stream.
                    while (true) {
                        int read = bufferedReader.read(cArr);
                        if (read < 0) {
                            break;
                        }
                        stringWriter.write(cArr, 0, read);
                    }
                    str = stringWriter.toString();
                } catch (Throwable error) {
                    try {
                        throw error;
                    } finally {
                        CloseableKt.closeFinally(bufferedReader, error);
                    }
                }
                // On the success path, the reader is closed here with no cause attached.
                CloseableKt.closeFinally(bufferedReader, null);
                // A 200 response without the marker still ends in null.
                if (StringsKt.contains(str, p.a_2.q(-3564766348467L), false)) {
                    // The UUID is appended with no separator; for example, a body "abc" yields
                    // "abc" followed by the 36-character UUID text.
                    return new StringBuilder(str).append(UUID.randomUUID()).toString();
                }
            }
            return null;
        } catch (Throwable thrown) {
            // Checked IO exceptions leave without being wrapped, so the caller sees the original
            // exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
