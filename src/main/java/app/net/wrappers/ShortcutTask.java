/*
 * Runs one of six jobs selected by kind, and reads target, payload and extra as whatever that job
 * needs. Kind 0 hands a redirect to a Cronet request's listener, kind 1 computes a value and posts
 * it to a Handler, and kind 2 serves a secure storage method call on shared preferences. Kinds 3,
 * 4 and the default work together to save shortcuts. Kind 4 copies shortcuts that have categories
 * into a map, schedules a default-kind task to write each bitmap icon file, and then schedules a
 * task over all records. Kind 3 listens on each icon write and forwards its failure to the save's
 * future.
 */
package app.net.wrappers;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;
import androidx.sharetarget.ShortcutInfoCompatSaverImpl;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

import org.chromium.net.impl.CronetUrlRequest;

import algorithms.KeyAlgorithm;
import algorithms.StorageAlgorithm;
import callbacks.Producer;
import callbacks.Receiver;
import channels.MethodInvocation;
import collections.KeyedMap;
import crypto.CipherConfig;
import futures.Cancelled;
import futures.ResultFuture;
import icons.IconSupport;
import people.Participant;
import securestorage.MethodResult;
import securestorage.StorageHandler;
import shortcuts.ShortcutEntry;
import store.ShortcutRecord;
import tasks.ObservableFuture;

public final class ShortcutTask implements Runnable {
	public final int kind;
	public Object target;
	public Object payload;
	public Object extra;

	/**
	 * Kind 1 reads target, payload and extra, so these public fields must be assigned before run.
	 */
	public ShortcutTask() {
		this.kind = 1;
	}

	/**
	 * The second argument is stored in extra and the third in payload, and case 4 and the default
	 * case read them that way. For example, the icon task built with (saver, bitmap, path, 5)
	 * finds the bitmap in extra and the path in payload.
	 */
	public ShortcutTask(Object target, Object payload, Object extra, int kind) {
		this.kind = kind;
		this.extra = payload;
		this.payload = extra;
		this.target = target;
	}

	/**
	 * Builds the kind 3 listener. Target is the kind 4 task, whose payload holds the save's
	 * future, payload is the shortcut id, and extra is that id's icon write.
	 */
	public ShortcutTask(ShortcutTask instance, String id, ResultFuture pending) {
		kind = 3;
		this.target = instance;
		this.payload = id;
		this.extra = pending;
	}


	@Override
	public final void run() {
		switch (kind) {
			case 0:
				((CronetUrlRequest)target).e();
				// Under the lock on the request's f, returns without notifying when h() is true.
				// Otherwise d is set, and the listener is called outside the lock.
				synchronized(((CronetUrlRequest)target).f) {
					if (((CronetUrlRequest)target).h()) {
						return;
					}
					((CronetUrlRequest)target).d = true;
				}

				try {
					((CronetUrlRequest)target).j.onRedirectReceived((CronetUrlRequest)target, (ResponseInfo)this.extra, (String)payload);
				} catch (Exception e) {
					// A listener exception is handed to CronetUrlRequest.c together with the
					// request instead of escaping run.
					CronetUrlRequest.c((CronetUrlRequest)target, e);
				}

				return;
			case 1:
				// The receiver always gets the result on the handler's thread, wrapped in an
				// ActionTask of kind 6.
				Object result = null;
				try {
					result = ((Producer)this.extra).call();
				} catch (Exception e) {
					// a failed call is reported as a null result
				}
				((Handler) target).post(new ActionTask(6, (Receiver) payload, result, false));
				return;
			case 2:
				final MethodInvocation methodCall = (MethodInvocation)this.extra;
				final MethodResult methodResult = (MethodResult)this.payload;
				final StorageHandler thisPlugin = (StorageHandler) this.target;
				// only failures after the options were applied may reset the data
				boolean resetOnError = false;
				try {
					final Map<String, Object> arguments = (Map)methodCall.arguments;
					// Options from the call replace the stored ones and are applied before any
					// operation, so each call runs under its own options.
					thisPlugin.storage.options = (Map)arguments.get("options");
					thisPlugin.storage.applyOptions();
					// resetOnError holds only when the value equals the string "true".
					// {"resetOnError": "true"} enables it, but a Boolean true does not. Any
					// exception before this point, such as one from a missing options map, leaves
					// it false.
					if (((Map) thisPlugin.storage.options).containsKey("resetOnError")
							&& ((Map) thisPlugin.storage.options).get("resetOnError").equals("true")) {
						resetOnError = true;
					}
					switch(methodCall.method) {
						case "write":
							String key = StorageHandler.getKey(thisPlugin, methodCall);
							String value = (String)arguments.get("value");
							// A null value is refused with an error coded "null", and nothing is
							// written.
							if (value == null) {
								methodResult.error("null", null, null);
							} else {
								thisPlugin.storage.write(key, value);
								methodResult.success(null);
							}
							break;
						case "read":
							key = StorageHandler.getKey(thisPlugin, methodCall);
							thisPlugin.storage.ensureInitialized();
							// Without encrypted preferences the stored text is decrypted before it
							// is returned; with them it is returned as stored. A missing key
							// yields a null success.
							if (((SharedPreferences) thisPlugin.storage.preferences).contains(key)) {
								thisPlugin.storage.ensureInitialized();
								String stored = ((SharedPreferences) thisPlugin.storage.preferences).getString(key, null);
								methodResult.success(!thisPlugin.storage.usesEncryptedPreferences() ? thisPlugin.storage.decrypt(stored) : stored);
							} else {
								methodResult.success(null);
							}
							break;
						case "readAll":
							final Map<String, String> results = thisPlugin.storage.readAll();
							methodResult.success(results);
							break;
						case "containsKey":
							key = StorageHandler.getKey(thisPlugin, methodCall);
							thisPlugin.storage.ensureInitialized();
							final boolean containsKey = ((SharedPreferences) thisPlugin.storage.preferences).contains(key);
							methodResult.success(containsKey);
							break;
						case "delete":
							key = StorageHandler.getKey(thisPlugin, methodCall);
							thisPlugin.storage.ensureInitialized();
							final SharedPreferences.Editor editor2 = ((SharedPreferences) thisPlugin.storage.preferences).edit();
							editor2.remove(key);
							// apply writes asynchronously, so success is reported before the
							// removal reaches disk.
							editor2.apply();
							methodResult.success(null);
							break;
						case "deleteAll":
							thisPlugin.storage.ensureInitialized();
							final SharedPreferences.Editor editor3 = ((SharedPreferences) thisPlugin.storage.preferences).edit();
							editor3.clear();
							// clear also drops the two algorithm entries, so without encrypted
							// preferences they are written back and survive a full delete.
							if (!thisPlugin.storage.usesEncryptedPreferences()) {
								final CipherConfig config = (CipherConfig) thisPlugin.storage.cipherConfig;
								editor3.putString("FlutterSecureSAlgorithmKey", ((KeyAlgorithm) config.keyAlgorithm).name());
								editor3.putString("FlutterSecureSAlgorithmStorage", ((StorageAlgorithm) config.storageAlgorithm).name());
							}
							editor3.apply();
							methodResult.success(null);
							break;
						default:
							// Method names other than the six above get notImplemented.
							methodResult.notImplemented();
					}
				}
				catch (final FileNotFoundException e) {
					// This handler is matched before the general one, so a FileNotFoundException
					// never triggers a reset, even with resetOnError.
					Log.i("Creating sharedPrefs", e.getLocalizedMessage());
					methodResult.error("Exception encountered", methodCall.method, Log.getStackTraceString(e));
				}
				catch (final Exception e) {
					// With resetOnError, a failure wipes the preferences the same way as deleteAll
					// and reports success with "Data has been reset" instead of an error. A
					// failure during the reset reports that second exception.
					if (resetOnError) {
						try {
							thisPlugin.storage.ensureInitialized();
							final SharedPreferences.Editor editor = ((SharedPreferences) thisPlugin.storage.preferences).edit();
							editor.clear();
							if (!thisPlugin.storage.usesEncryptedPreferences()) {
								final CipherConfig config = (CipherConfig) thisPlugin.storage.cipherConfig;
								editor.putString("FlutterSecureSAlgorithmKey", ((KeyAlgorithm) config.keyAlgorithm).name());
								editor.putString("FlutterSecureSAlgorithmStorage", ((StorageAlgorithm) config.storageAlgorithm).name());
							}
							editor.apply();
							methodResult.success("Data has been reset");
						}
						catch (final Exception e2) {
							final StringWriter sw = new StringWriter();
							e2.printStackTrace(new PrintWriter(sw));
							final String exceptionAsString = sw.toString();
							methodResult.error("Exception encountered", methodCall.method, exceptionAsString);
						}
					}
					else {
						// Without a reset, the caller gets the full stack trace text as the error
						// details.
						final StringWriter sw = new StringWriter();
						e.printStackTrace(new PrintWriter(sw));
						final String exceptionAsString = sw.toString();
						methodResult.error("Exception encountered", methodCall.method, exceptionAsString);
					}
				}
				return;
			case 3:
				// Runs as the listener of one finished icon write. It first drops the id's entry
				// from the map that case 4 fills with pending icon writes.
				var shortcutTask = (ShortcutTask) target;
				((ShortcutInfoCompatSaverImpl) shortcutTask.target).c.remove((String) payload);
				ResultFuture pending = (ResultFuture)extra;
				// A cancelled write reports nothing, for example one replaced by a newer write for
				// the same id.
				if (pending.value instanceof Cancelled) {
					return;
				}
				try {
					// get returns at once because the future is done. A failure is set on the
					// save's future, so one failed icon write marks the save as failed.
					pending.get();
				} catch (Exception e) {
					((ResultFuture) shortcutTask.payload).setException(e);
				}

				return;
			case 4:
				// keep the shortcuts that have categories and write their bitmap icons to files
				var shortcutSaver = (ShortcutInfoCompatSaverImpl) target;
				var cacheUpdateExecutor =shortcutSaver.d;
				ExecutorService diskIoExecutor =shortcutSaver.e;
				KeyedMap shortcuts = shortcutSaver.b;
				int size = ((ArrayList<ShortcutEntry>)this.extra).size();
				ShortcutEntry shortcut;
				for(int i = 0; i < size; ++i) {
					shortcut = ((ArrayList<ShortcutEntry>)this.extra).get(i);
					// Only shortcuts with a non-empty category set are kept, and the others are
					// skipped without error.
					if (shortcut.categories != null && !shortcut.categories.isEmpty()) {
						String shortcutId = shortcut.id;
						IconCompat icon = shortcut.icon;
						String iconPath = null;
						String iconResName = null;
						if (icon != null) {
							// icons of type 1 and 5 get a file for their bitmap, type 2 keeps its resource name
							int iconType = icon.a;
							// A type of -1 is first resolved from icon.b by
							// IconSupport.resolveType.
							if (icon.a == -1) {
								iconType = IconSupport.resolveType(icon.b);
							}
							if (iconType == 2) {
								iconResName = shortcutSaver.a.getResources().getResourceName(icon.g());
							} else if (iconType == 1 || iconType == 5) {
								// Each bitmap icon gets a fresh random UUID file name under
								// shortcutSaver.g, so saving again never reuses an old file name.
								iconPath = new File(shortcutSaver.g, UUID.randomUUID().toString()).getAbsolutePath();
							}
						}
						// The copy gets its own intents array, participants array and category
						// set, while the extras bundle and the context are shared with the
						// original.
						ShortcutEntry copy = new ShortcutEntry();
						copy.context = shortcut.context;
						copy.id = shortcut.id;
						Intent[] intents = shortcut.intents;
						copy.intents = Arrays.copyOf(intents, intents.length);
						copy.activity = shortcut.activity;
						copy.label = shortcut.label;
						copy.longLabel = shortcut.longLabel;
						copy.disabledMessage = shortcut.disabledMessage;
						copy.icon = shortcut.icon;
						copy.alwaysBadged = shortcut.alwaysBadged;
						copy.longLived = shortcut.longLived;
						copy.rank = shortcut.rank;
						Participant[] participants = shortcut.participants;
						if (participants != null) {
							copy.participants = Arrays.copyOf(participants, participants.length);
						}
						if (shortcut.categories != null) {
							copy.categories = new HashSet<>(shortcut.categories);
						}
						PersistableBundle extras = shortcut.extras;
						if (extras != null) {
							copy.extras = extras;
						}
						// the stored copy carries no icon
						copy.icon = null;
						// Validation runs on the copy. An exception here stops the loop, leaving
						// earlier shortcuts already in the map and skipping the scheduling after
						// the loop.
						if (TextUtils.isEmpty(copy.label)) {
							throw new IllegalArgumentException("Shortcut must have a non-empty label");
						}
						Intent[] copiedIntents = copy.intents;
						if (copiedIntents == null || copiedIntents.length == 0) {
							throw new IllegalArgumentException("Shortcut must have an intent");
						}
						ShortcutRecord record = new ShortcutRecord(copy, iconResName, iconPath);
						// A bitmap is taken only for icons given a file path, that is, types 1 and
						// 5.
						Bitmap bitmap = iconPath != null ? icon.f() : null;
						// A record for an existing id replaces the old record.
						shortcuts.put(shortcutId, record);
						if (bitmap != null) {
							// The write runs on the disk executor through an ActionTask of kind 24
							// bound to iconWriter.
							var task = new ShortcutTask(shortcutSaver, bitmap, iconPath, 5);
							ResultFuture iconWriter = new ResultFuture();
							diskIoExecutor.submit(new ActionTask(24, iconWriter, task, false));
							// Only the newest write per id is kept, and an earlier pending write
							// for that id is cancelled without interrupting it.
							ObservableFuture previousWriter = (ObservableFuture) shortcutSaver.c.put(shortcutId, iconWriter);
							if (previousWriter != null) {
								previousWriter.cancel(false);
							}
							// When the write ends, a kind 3 task runs on the cache update
							// executor.
							iconWriter.addListener(new ShortcutTask(this, shortcutId, iconWriter), cacheUpdateExecutor);
						}
					}
				}
				shortcutSaver = ((ShortcutInfoCompatSaverImpl) target);
				diskIoExecutor = shortcutSaver.e;
				cacheUpdateExecutor = shortcutSaver.d;
				// After the loop, a snapshot of every record in the map, not only this batch, goes
				// to an ActionTask of kind 21 on the disk executor. When that finishes, kind 22
				// runs on the cache update executor with pending and the caller's future from
				// payload.
				final var allShortcuts = new ArrayList<>(shortcutSaver.b.values());
				var task = new ActionTask(21, shortcutSaver, allShortcuts);
				final var notifier = (ResultFuture) this.payload;
				pending = new ResultFuture();
				diskIoExecutor.submit(new ActionTask(24, pending, task, false));
				pending.addListener(new ActionTask(22, pending, notifier, false), cacheUpdateExecutor);
				return;
			default:
				final var icon = (Bitmap) this.extra;
				final var path = (String) this.payload;
				// Both checks run before any file is opened, so a bad argument creates no file.
				if (icon == null) {
					throw new IllegalArgumentException("bitmap is null");
				} else if (TextUtils.isEmpty(path)) {
					throw new IllegalArgumentException("path is empty");
				} else {
					try {
						try (FileOutputStream out = new FileOutputStream(new File(path))) {
							// Writes the bitmap as PNG at quality 100. A false return from
							// compress becomes a RuntimeException, which the catch below wraps
							// again with the path.
							if (!icon.compress(Bitmap.CompressFormat.PNG, 100, out)) {
								Log.wtf("ShortcutInfoCompatSaver", "Unable to compress bitmap");
								throw new RuntimeException("Unable to compress bitmap for saving " + path);
							}
						}
					} catch (IOException | RuntimeException | OutOfMemoryError e2) {
						// I/O errors, runtime failures and OutOfMemoryError are logged and
						// rethrown as one RuntimeException naming the path. The try-with-resources
						// closes the stream before this handler runs.
						Log.wtf("ShortcutInfoCompatSaver", "Unable to write bitmap to file", e2);
						throw new RuntimeException(Intrinsics.stringPlus("Unable to write bitmap to file ", path), e2);
					}
				}
		}
	}
}
