// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), the rooms' server, which
// is not served here. A small in-process store that every FirebaseFirestore in the process shares,
// so two activities in one process act as two phones: documents by path, and the snapshot
// listeners on each. As with the real one, callbacks arrive on the main thread.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseFirestore private constructor() {
    internal val documents = HashMap<String, Map<String, Any>>()
    internal val listeners = HashMap<String, MutableList<EventListener<DocumentSnapshot>>>()
    internal val mainThread = Handler(Looper.getMainLooper())

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    companion object {
        private val defaultInstance by lazy { FirebaseFirestore() }

        @JvmStatic
        fun getInstance() = defaultInstance
    }
}

class CollectionReference internal constructor(private val firestore: FirebaseFirestore, private val path: String) {
    fun document(documentPath: String) = DocumentReference(firestore, "$path/$documentPath")
}

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, private val path: String) {

    /** Answers the stored document, or one that does not exist (data null). */
    fun get(): Task<DocumentSnapshot> = Tasks.forResult(snapshot())

    /** Replaces the document and tells every listener on it. */
    fun set(data: Map<String, Any>): Task<Void> {
        firestore.documents[path] = HashMap(data)
        firestore.listeners[path]?.toList()?.forEach { tell(it) }
        return Tasks.forResult(null)
    }

    /** The listener first gets the current state, then every later write, until it is removed. */
    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration {
        val registered = firestore.listeners.getOrPut(path) { mutableListOf() }
        registered.add(listener)
        tell(listener)
        return ListenerRegistration { registered.remove(listener) }
    }

    private fun snapshot() = DocumentSnapshot(firestore.documents[path]?.let { HashMap(it) })

    private fun tell(listener: EventListener<DocumentSnapshot>) {
        val snapshot = snapshot()
        firestore.mainThread.post {
            if (firestore.listeners[path]?.contains(listener) == true) listener.onEvent(snapshot, null)
        }
    }
}

class DocumentSnapshot internal constructor(val data: Map<String, Any>?) {
    fun exists() = data != null
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

class FirebaseFirestoreException(message: String) : Exception(message)
