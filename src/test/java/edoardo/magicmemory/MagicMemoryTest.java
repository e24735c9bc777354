/*
 * Robolectric tests that drive the app from its main screen through the real click subs and
 * dialogs. They check layout positions, file uploads to a local UploadServer, error replies, a
 * missing server, cancelling, the permission prompt, the over-100 MB purchase path and the
 * computer screen. Each test starts from cleared static state, opens main with startMain, follows
 * started intents with next, and answers dialogs with pick. Upload tests write files under
 * external storage and point mycod._domainname at a server on a free port, and they do this only
 * after main has run its process globals. waitUntil waits for background work by pumping the UI
 * looper.
 */
package edoardo.magicmemory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.sun.net.httpserver.HttpServer;

import server.UploadServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MagicMemoryTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * Set only by startServer; it stays null in tests that use no server, which stopServer checks.
	 */
	private HttpServer server;
	/**
	 * The folder the server stores into; uploaded bytes land in its files/ subfolder.
	 */
	private File served;

	@Before
	public void freshProcess() {
		// Robolectric keeps static fields from one test to the next: start each test as a new process would.
		main.processBA = null;
		// Clearing the flag makes startMain rerun every module's process globals, which also puts
		// mycod._domainname back to its default.
		main.processGlobalsRun = false;
		actupload.processBA = null;
		actupload.isFirst = true;
		computer.processBA = null;
	}

	@After
	public void stopServer() {
		if (server != null)
			server.stop(0);
	}

	private static void idle() {
		// Runs queued main-looper tasks, including delayed ones, so WaitForLayout's 5 ms retries
		// and events posted by raiseEventFromUI happen at once.
		ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
	}

	private static void waitUntil(BooleanSupplier done) throws InterruptedException {
		// Runs at most 500 rounds of idle plus a 20 ms sleep, about 10 s, giving upload threads
		// time to finish; the final assert fails the test rather than letting it hang.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			idle();
			Thread.sleep(20);
		}
		assertTrue(done.getAsBoolean());
	}

	private static main startMain() {
		// setup() creates, starts and resumes main, and idle lets the layout wait finish, so the
		// "first" layout is loaded when this returns.
		main m = Robolectric.buildActivity(main.class).setup().get();
		idle();
		return m;
	}

	private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
		// Takes and removes the last intent started from the activity, checks its target class,
		// and builds that activity from the same intent.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
		idle();
		return controller;
	}

	private static View tagged(Activity a, String tag) {
		return a.getWindow().getDecorView().findViewWithTag(tag);
	}

	private static TextView withText(View v, String text) {
		// Searches depth-first and returns the first TextView in child order whose text matches,
		// or null if none does.
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
			return (TextView) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			TextView found = withText(((ViewGroup) v).getChildAt(i), text);
			if (found != null)
				return found;
		}
		return null;
	}

	private static boolean visible(ViewWrapper<?> w) {
		return w.getObject().getVisibility() == View.VISIBLE;
	}

	private static String message() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** Clicks the list item of the dialog on top that shows this text. */
	private static void pick(String text) {
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		// Finds the item's position by its text; clicking it raises the dialog's result event with
		// that index.
		dialog.clickOnItem(Arrays.asList(dialog.getItems()).indexOf(text));
		idle();
	}

	private static void grantStorage() {
		// Granting both storage permissions lets Choose File skip the permission prompt.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
	}

	private static File deviceFile(String path, byte[] bytes) throws Exception {
		// Creates the parent folders and replaces any file already at that path.
		File f = new File(Environment.getExternalStorageDirectory(), path);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), bytes);
		return f;
	}

	private void startServer() throws Exception {
		served = tmp.newFolder();
		// Port 0 lets the system pick a free port; the real port is read back from the server's
		// address.
		server = UploadServer.start(0, served.getPath());
		// This must come after startMain, whose process globals reset the address.
		mycod._domainname = "http://localhost:" + server.getAddress().getPort();
	}

	private static ActivityController<actupload> uploadScreen() {
		main m = startMain();
		tagged(m, "imggallery").performClick();
		return next(m, actupload.class);
	}

	/** From the upload screen: Choose File, File Picker, then the file at docs/<name>. */
	private static void chooseFile(String name) {
		actupload.mostCurrent._btchoosefile.getObject().performClick();
		idle();
		// The "Where to choose?" list leads to a folder list and then to a file list; each pick
		// answers the dialog on top.
		assertEquals("Where to choose?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		pick("File Picker");
		pick("docs/");
		pick(name);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void startLoadsFirstLayout() throws Exception {
		main m = startMain();
		int height = m.layout.getHeight(), width = m.layout.getWidth();
		View panel1 = tagged(m, "panel1");
		// panel1 sits 9% of the height above the bottom: with a height of 1000, y = 1000 - 90 =
		// 910.
		assertEquals(height - (int) (0.09 * height), ((android.widget.AbsoluteLayout.LayoutParams) panel1.getLayoutParams()).y);
		assertEquals(panel1, tagged(m, "imgexit").getParent());
		assertEquals((int) (0.5 * width), tagged(m, "imgexit").getLeft());
		// imghelp spans the full height and covers the screen until it is clicked.
		assertEquals(height, tagged(m, "imghelp").getHeight());
		View decor = m.getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(screen));
		new File("target").mkdirs();
		// Saves a PNG of the drawn screen to target/main.png for viewing; no assertion reads it.
		try (FileOutputStream out = new FileOutputStream("target/main.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		tagged(m, "imghelp").performClick();
		assertEquals(View.GONE, tagged(m, "imghelp").getVisibility());
	}

	@Test
	public void uploadScreenOpensFromMain() {
		actupload a = uploadScreen().get();
		assertTrue(visible(a._btchoosefile));
		assertEquals("Choose File", a._btchoosefile.getObject().getText().toString());
		// Before a file is chosen, only Choose File is visible.
		assertFalse(visible(a._btupload) || visible(a._btcancell) || visible(a._puploadbox));
		assertTrue(withText(a.layout, "Send File") != null && withText(a.layout, "My Files") != null);
		assertEquals(a.layout, a._bannerad.getObject().getParent());
	}

	@Test
	public void filePickedUploadsAndSharesItsLink() throws Exception {
		grantStorage();
		byte[] bytes = new byte[5000];
		// Seed 1 gives the same 5000 bytes on every run.
		new java.util.Random(1).nextBytes(bytes);
		// The space and the & in the name test the escaping of the shared link.
		deviceFile("docs/report & notes.bin", bytes);
		actupload a = uploadScreen().get();
		startServer();
		chooseFile("report & notes.bin");
		// A finished upload starts the share chooser; peek leaves that intent in place for
		// getNextStartedActivity below.
		waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
		assertArrayEquals(bytes, Files.readAllBytes(new File(served, "files/" + actupload._filenamesended).toPath()));
		assertEquals("100%", a._lbprogress.getObject().getText().toString());
		assertTrue(visible(a._btchoosefile));
		// The started intent is a chooser; the ACTION_SEND intent inside it carries the text,
		// which starts with the link.
		String text = shadowOf(a).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
		// The expected link escapes a space as %20 and & as %26, so a name "a b&c" becomes
		// "a%20b%26c".
		String link = mycod._domainname + "/files/" + actupload._filenamesended.replace(" ", "%20").replace("&", "%26");
		assertTrue(text.startsWith(link + "\n"));
		// Downloads the file again through the shared link and compares it with the original
		// bytes.
		assertArrayEquals(bytes, new URL(link).openStream().readAllBytes());
	}

	@Test
	public void galleryPictureUploads() throws Exception {
		grantStorage();
		File picture = deviceFile("Pictures/cat.png", new byte[] { (byte) 0x89, 'P', 'N', 'G', 1, 2, 3 });
		actupload a = uploadScreen().get();
		startServer();
		a._btchoosefile.getObject().performClick();
		idle();
		pick("Gallery");
		// The gallery list names each picture by its full path.
		pick(picture.getPath());
		waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
		assertEquals("cat.png", actupload._filename);
		assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(new File(served, "files/" + actupload._filenamesended).toPath()));
	}

	@Test
	public void errorReplyIsShownAndNotShared() throws Exception {
		grantStorage();
		deviceFile("docs/a.txt", "hello".getBytes());
		actupload a = uploadScreen().get();
		startServer();
		String[] query = new String[1];
		// The new handler replies with HTTP 200 but a JSON body whose Code is 500 and whose
		// Message is "Disk full", so the app must judge the result from the body.
		server.removeContext("/UploadPic.php");
		server.createContext("/UploadPic.php", ex -> {
			// Reads the request body in full before replying, so the client's upload completes.
			ex.getRequestBody().readAllBytes();
			query[0] = ex.getRequestURI().getRawQuery();
			byte[] reply = "{\"Code\":500,\"ImgName\":\"\",\"Message\":\"Disk full\"}".getBytes();
			ex.sendResponseHeaders(200, reply.length);
			ex.getResponseBody().write(reply);
			ex.close();
		});
		chooseFile("a.txt");
		waitUntil(() -> visible(a._btchoosefile));
		assertEquals("Disk full", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());
		assertTrue(query[0].startsWith("VersionCode=1&"));
	}

	@Test
	public void uploadWithNoServerShowsError() throws Exception {
		grantStorage();
		deviceFile("docs/a.txt", "hello".getBytes());
		uploadScreen();
		// Binds a free port and releases it at the end of the try, so connections to it are
		// refused.
		try (ServerSocket free = new ServerSocket(0)) {
			mycod._domainname = "http://localhost:" + free.getLocalPort();
		}
		chooseFile("a.txt");
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error connecting to server "));
	}

	@Test
	public void cancelStopsTheUpload() throws Exception {
		grantStorage();
		deviceFile("docs/a.txt", "hello".getBytes());
		// The socket is never accepted; with a backlog of 1 the client still connects and writes
		// its body into buffers, but no reply ever comes.
		try (ServerSocket silent = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
			actupload a = uploadScreen().get();
			mycod._domainname = "http://localhost:" + silent.getLocalPort();
			chooseFile("a.txt");
			assertTrue(visible(a._btcancell));
			// Progress reaches 100% once the body is written, while the request is still waiting
			// for a reply.
			waitUntil(() -> a._lbprogress.getObject().getText().toString().equals("100%"));
			a._btcancell.getObject().performClick();
			idle();
			assertEquals("File upload canceled", message());
			assertTrue(visible(a._btchoosefile) && !visible(a._puploadbox));
			// Accepting and closing the pending connection ends the client's call; the checks
			// after it confirm that a cancelled upload reports neither a toast nor a share.
			silent.accept().close();
			Thread.sleep(300);
			idle();
			assertNull(ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(a).getNextStartedActivity());
		}
	}

	@Test
	public void chooseWithoutPermissionAsksForIt() throws Exception {
		actupload a = uploadScreen().get();
		a._btchoosefile.getObject().performClick();
		idle();
		assertEquals("Please allow the Easy Send to access the gallery", message());
		String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
		assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked[0]);
		grantStorage();
		// Delivers the permission answer by hand: a grant result of 0 is
		// PackageManager.PERMISSION_GRANTED.
		a.onRequestPermissionsResult(1, asked, new int[] { 0 });
		idle();
		a._btchoosefile.getObject().performClick();
		idle();
		assertEquals("Where to choose?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	/** A file over 100 MB asks to purchase; "purchase" runs actupgrade and, back on the upload screen, says how it went. */
	private static void purchase(boolean bought, String said) throws Exception {
		grantStorage();
		File big = deviceFile("docs/big.bin", new byte[0]);
		try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
			// Makes a file of 101 MiB, 105,906,176 bytes, without writing its contents, which is
			// just over the 100 MB limit.
			f.setLength(101L * 1024 * 1024);
		}
		ActivityController<actupload> upload = uploadScreen();
		chooseFile("big.bin");
		assertEquals("To upload files larger than 100 MB, you need to purchase the full version", message());
		// The positive button chooses to purchase, which starts actupgrade.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// Pauses and stops the upload screen, as happens when actupgrade covers it.
		upload.pause().stop();
		// Makes the billing wrapper report YOUR_PRODUCT_ID as bought or not; the finally block
		// resets it so later tests see it unbought.
		BillingClientWrapper.SetBoughtForTest("YOUR_PRODUCT_ID", bought);
		try {
			// actupgrade finishes itself while it is being created, whether or not the product was
			// bought.
			assertTrue(next(upload.get(), actupgrade.class).get().isFinishing());
		} finally {
			BillingClientWrapper.SetBoughtForTest("YOUR_PRODUCT_ID", false);
		}
		// Bringing the upload screen back makes it show the result of the purchase.
		upload.restart().start().resume();
		idle();
		assertEquals(said, message());
		// The Update file in internal storage exists only after a successful purchase.
		assertEquals(bought, new File(RuntimeEnvironment.getApplication().getFilesDir(), "Update").exists());
		assertFalse(visible(upload.get()._puploadbox));
	}

	@Test
	public void bigFileUnpaidIsNotUploaded() throws Exception {
		purchase(false, "Unsuccessful purchase");
	}

	@Test
	public void bigFileBoughtUpgrades() throws Exception {
		purchase(true, "Program upgrade successful");
	}

	@Test
	public void myFilesOpens() {
		actupload a = uploadScreen().get();
		withText(a.layout, "My Files").performClick();
		idle();
		assertEquals(actmyuploaded.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void computerScreenPlacesItsViews() {
		main m = startMain();
		tagged(m, "imgcomputer").performClick();
		computer c = next(m, computer.class).get();
		int width = c.layout.getWidth(), height = c.layout.getHeight();
		View back = tagged(c, "lblback");
		// Example for a 1000 by 1000 root: lblback has top 800 and width 900, lblpass has left
		// 350, and label1 has top 900.
		assertEquals((int) (0.8 * height), back.getTop());
		assertEquals((int) (width * 0.9), back.getWidth());
		assertEquals((int) (0.35 * width), tagged(c, "lblpass").getLeft());
		assertEquals((int) (height * 0.90), tagged(c, "label1").getTop());
		back.performClick();
		assertTrue(c.isFinishing());
	}
}
