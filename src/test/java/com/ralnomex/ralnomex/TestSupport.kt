/*
 * Helpers the Robolectric tests share for users, the DataStore, the main looper, connectivity and
 * a failing repository. Firebase work is read straight from completed tasks. DataStore work runs
 * off the main thread while the main looper is pumped, because the app's saves edit on that
 * thread.
 */
package com.ralnomex.ralnomex

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.firestore.FirebaseFirestore
import com.ralnomex.ralnomex.api.ApiService
import com.ralnomex.ralnomex.repository.MainRepository
import com.ralnomex.ralnomex.utility.Utils.Companion.dataStore
import java.util.UUID
import java.util.concurrent.CompletableFuture
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/** Shared helpers for the area tests. */

/** A user made through the auth stand-in, with its "users" document (id = display name). */
class TestUser(val email: String, val password: String, val uid: String, val docId: String)

/** A fresh address each call, so tests never meet each other's accounts. */
fun newTestEmail(): String = "user-${UUID.randomUUID().toString().take(12)}@example.com"

/**
 * Creates a user the way sign-up does (auth account, "users" document, document id as display
 * name) and leaves it signed in. The stand-in's tasks are complete on return, so their results
 * are read directly.
 */
fun createSignedInUser(name: String = "Test User", plan: String = "free"): TestUser {
    val email = newTestEmail()
    val password = "secret123"
    val auth = FirebaseAuth.getInstance()
    // Signing out first makes currentUser the new account, not one left by an earlier test.
    auth.signOut()
    done(auth.createUserWithEmailAndPassword(email, password))
    val user = auth.currentUser!!
    // The users document is added first because its generated id becomes the display name, which
    // links the account to it.
    val doc = done(FirebaseFirestore.getInstance().collection("users").add(
        hashMapOf("email" to email, "name" to name, "phone" to "", "plan" to plan, "uid" to user.uid)
    ))
    done(user.updateProfile(UserProfileChangeRequest.Builder().setDisplayName(doc.id).build()))
    return TestUser(email, password, user.uid, doc.id)
}

/**
 * Fails fast instead of waiting: an incomplete task is a test error, and a failed one rethrows its
 * own exception rather than the wrapper that reading result would throw.
 */
private fun <T> done(task: Task<T>): T {
    check(task.isComplete) { "stand-in task not complete" }
    task.exception?.let { throw it }
    return task.result
}

/**
 * Runs [block] on the app's DataStore from another thread while the main looper runs. The app's
 * saves make their edits on the main thread, and DataStore takes edits one at a time: blocking
 * the main thread here, or ending a test with a save still queued there (Robolectric drops the
 * queue between tests), would leave every later edit waiting for good.
 */
fun <T> onStore(block: suspend (DataStore<Preferences>) -> T): T {
    val store = ApplicationProvider.getApplicationContext<Context>().dataStore
    val result = CompletableFuture<T>()
    // The block runs under runBlocking on a plain thread, and either outcome completes the future,
    // so the loop below ends whenever the block does.
    thread {
        try {
            result.complete(runBlocking { block(store) })
        } catch (e: Throwable) {
            result.completeExceptionally(e)
        }
    }
    // Pumping the main looper every 5 ms lets the main-thread saves queued ahead of this edit run.
    while (!result.isDone) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(5)
    }
    // get rethrows a failure wrapped in ExecutionException.
    return result.get()
}

/** Lets every save the screens queued finish before the test ends. */
fun finishSaves() {
    // An empty edit queues behind every pending one, so its return means they have all been
    // applied.
    onStore { it.edit { } }
}

/** Runs the main looper until [what] holds, as a person would wait for the screen. */
fun waitFor(what: () -> Boolean) {
    // 250 rounds with 20 ms sleeps give up after about five seconds plus the looper time.
    repeat(250) {
        ShadowLooper.idleMainLooper()
        if (what()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}

/**
 * Gives the network NetworkHelper reads (through Koin's context) the internet capability a
 * connected device reports, or none: Robolectric's default network has no capabilities.
 */
fun setOnline(online: Boolean) {
    val connectivity = GlobalContext.get().get<Context>().getSystemService(ConnectivityManager::class.java)
    // Null capabilities make NetworkHelper's lookup return null, so it reports offline.
    val capabilities = if (online) ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    } else null
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}

/** A repository whose backend refuses every connection, as when the connection drops mid-request. */
fun unreachableRepository() = MainRepository(
    Retrofit.Builder().baseUrl("http://127.0.0.1:1/").addConverterFactory(ScalarsConverterFactory.create())
        .build().create(ApiService::class.java)
)
