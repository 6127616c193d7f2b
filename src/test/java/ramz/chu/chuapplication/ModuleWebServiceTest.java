/*
 * Drives ModuleWebService against the catalogue server without any screen. A known method must
 * deliver the body and a cache file holding the same text. An unknown method and an unreachable
 * server must both end in onFail.
 */
package ramz.chu.chuapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import ramz.chu.chuapplication.modules.ModuleWebService;

public class ModuleWebServiceTest extends Screens {

    /** What the listener was told last: "receive", cachePath, data, or "fail", error. */
    private static String[] fetch(String method) throws Exception {
        // The listener runs on the fetch thread; this future carries its first report to the test
        // thread, and get fails with a TimeoutException after 10 seconds.
        final CompletableFuture<String[]> told = new CompletableFuture<>();
        // data is sent empty; the catalogue server reads only method and id, and id is absent
        // here.
        new ModuleWebService().url("http://srv1.shop.example/chm/chm.php?data=&method=" + method)
                .headers("no-cache, no-store, must-revalidate", "no-cache", "", "")
                .pathName("test")
                .listener(new ModuleWebService.Listener() {
                    @Override
                    public void onDataProgress() {
                    }

                    @Override
                    public void onDataReceive(String cachePath, String data) {
                        told.complete(new String[]{"receive", cachePath, data});
                    }

                    @Override
                    public void onFail(String error) {
                        told.complete(new String[]{"fail", error});
                    }
                })
                .connect();
        return told.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void answerArrivesAsBodyWithItsCacheFileWritten() throws Exception {
        String[] told = fetch("product");
        assertEquals("receive", told[0]);
        assertEquals(G.DIR_CACHE + "/test", told[1]);
        // The product answer lists the root categories with only id and title, so Garden appears
        // as exactly this object.
        assertTrue(told[2], told[2].contains("{\"id\":\"2\",\"title\":\"Garden\"}"));
        // Reading the file back shows that the cache file holds exactly the text passed as data.
        assertEquals(told[2], new String(Files.readAllBytes(Paths.get(told[1])), StandardCharsets.UTF_8));
    }

    @Test
    public void notFoundAndUnreachableServerFail() throws Exception {
        // The server answers 404 for a method it lacks, and the service turns any non-200 status
        // into onFail.
        assertEquals("fail", fetch("nosuchmethod")[0]);
        serverUnreachable();
        // A refused connection raises an IOException, which the service reports through onFail.
        assertEquals("fail", fetch("product")[0]);
    }
}
