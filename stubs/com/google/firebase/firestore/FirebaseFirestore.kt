// Stand-in for com.google.firebase.firestore (Cloud Firestore: FirebaseFirestore,
// CollectionReference, DocumentReference, DocumentSnapshot), not served here. Documents live in
// memory for the life of the process; answers come through play-services Tasks.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.SecureRandom

class FirebaseFirestore private constructor() {
    // collection path -> document id -> fields
    internal val collections = HashMap<String, LinkedHashMap<String, Map<String, Any?>>>()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}

class CollectionReference internal constructor(
    private val db: FirebaseFirestore,
    private val path: String,
) {
    /** Stores the fields under a new generated id, as the service does. */
    fun add(data: Map<String, Any?>): Task<DocumentReference> {
        val id = synchronized(db) {
            var id: String
            do id = newId() while (db.collections[path]?.containsKey(id) == true)
            // Any value type is taken, while Firestore rejects unsupported ones, and the map is
            // copied only shallowly, so nested maps or lists stay shared with the caller.
            db.collections.getOrPut(path) { LinkedHashMap() }[id] = LinkedHashMap(data)
            id
        }
        return Tasks.forResult(DocumentReference(db, path, id))
    }

    fun document(documentPath: String) = DocumentReference(db, path, documentPath)

    private fun newId() = String(CharArray(20) { ID_CHARS[random.nextInt(ID_CHARS.length)] })

    private companion object {
        const val ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        val random = SecureRandom()
    }
}

class DocumentReference internal constructor(
    private val db: FirebaseFirestore,
    private val collectionPath: String,
    val id: String,
) {
    fun get(): Task<DocumentSnapshot> {
        val fields = synchronized(db) { db.collections[collectionPath]?.get(id)?.let { LinkedHashMap(it) } }
        return Tasks.forResult(DocumentSnapshot(fields))
    }
}

class DocumentSnapshot internal constructor(val data: Map<String, Any?>?) {
    fun exists() = data != null
}
