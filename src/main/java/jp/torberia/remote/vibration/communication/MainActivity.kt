/*
 * Lets a phone join a room kept as one Firestore document in the "Rooms" collection, and either
 * compose and send a vibration pattern or play the patterns that others send. In transmit mode the
 * symbol buttons build two strings in step: the shown symbols and digit codes. Sending writes the
 * digit codes, the sender's durations and a raised seqNumber over the whole document. Every phone
 * in the room gets snapshots through one listener, and in receive mode a snapshot with a new
 * seqNumber is turned into a waveform and played. enterRoom must succeed, and the listener must
 * deliver a snapshot, before editing is enabled; after a send, a countdown timer shows the
 * pattern's total length.
 */
package jp.torberia.remote.vibration.communication

import android.content.Context
import android.content.SharedPreferences
import android.media.AudioAttributes
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import jp.torberia.remote.vibration.communication.databinding.ActivityMainBinding
import java.util.Timer
import java.util.TimerTask

class MainActivity : AppCompatActivity() {

    private var isVibrate = false
    /**
     * Registration of the listener on the current room's document; it is removed on disconnect and
     * in onDestroy.
     */
    private var firestoreSnapshot: ListenerRegistration? = null
    /**
     * Last sequence number this phone wrote or saw in a snapshot. It is reset to 0 on disconnect,
     * so the first snapshot of the next room is only recorded.
     */
    private var seqNumber = 0L
    /**
     * Changed only through the mode dialog. It decides whether the editing buttons are enabled and
     * whether incoming snapshots are played.
     */
    private var userStatus = 0 // 0: receive, 1: transmit
    private lateinit var binding: ActivityMainBinding

    /**
     * Durations in milliseconds. They are used for the local total time and are written into every
     * room document, so receivers play with the sender's values.
     */
    var longVibrationTime = 600L
    var shortVibrationTime = 200L
    var spaceTime = 1000L
    var intervalTime = 300L
    /**
     * The shown symbols and the digit codes (1 long, 2 short, 3 space) always change together one
     * character at a time, so both have the same length.
     */
    private var vibrationText = ""
    private var vibrationNumberText = ""
    /**
     * Room document id; empty while not in a room.
     */
    private var mRoomNumber = ""
    /**
     * Set true by the snapshot listener and false by disConnectRoom. The room button uses it to
     * choose between disconnecting and entering.
     */
    private var isConnected = false

    /**
     * Countdown started after a successful send; timerCount holds the remaining milliseconds.
     */
    private var timer: Timer? = null
    private var timerCount = 0
    /**
     * Assigned in onCreate before any button can start or stop a vibration.
     */
    private lateinit var vibrator: Vibrator

    /**
     * admob init
     * **********/
    private var consentInformation: ConsentInformation? = null
    private var consentForm: ConsentForm? = null
    /*******/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        /**
         * admob ads
         * ********/
        val gdprBtn = binding.gdprBtn
        val adViewContainer = binding.adViewContainer
        val admob = AdmobSettings(this, gdprBtn, adViewContainer)
        admob.checkGdpr()
        /******/

        // バイブレーターサービスを取得
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibrator = vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

        // While connected the room button offers to disconnect; otherwise it opens the room
        // dialog.
        binding.room.setOnClickListener{

            if(isConnected){
                disConnectedDialog()
            }else{
                showRoomDialog()
            }

        }

        //change user status
        binding.userStatusChange.setOnClickListener{
            // Switching to transmit enables editing only if already connected, and switching to
            // receive always disables it. Either way the composed pattern is cleared and any
            // vibration is stopped.
            AlertDialog.Builder(this)
                .setTitle("Change Mode ?")
                .setPositiveButton("YES"){_, _ ->
                    if(userStatus == 0){
                        userStatus = 1
                        binding.userStatusImage.setImageResource(R.drawable.transmit)
                        binding.userStatusText.text = "Transmit"
                        if(isConnected){
                            setEnableBtn(true)
                        }
                    }else{
                        userStatus = 0
                        binding.userStatusImage.setImageResource(R.drawable.receive)
                        binding.userStatusText.text = "Receive"
                        setEnableBtn(false)
                    }
                    textClear()
                    stopVibrate()
                }
                .setNegativeButton("NO"){ _, _ ->
                }
                .show()
        }

        //send btn
        binding.sendBtn.setOnClickListener{
            // A running countdown is cancelled even when the send then returns early because
            // nothing is composed.
            timer?.cancel()
            sendVibrationData()
        }

        //settings btn
        binding.settingsBtn.setOnClickListener {
            SettingDialog().show(supportFragmentManager, SettingDialog::class.simpleName)
        }

        //stop btn
        binding.stopBtn.setOnClickListener{
            AlertDialog.Builder(this)
                .setTitle("Stop Vibration ?")
                .setPositiveButton("YES"){_, _ ->
                    stopVibrate()
                }
                .setNegativeButton("NO"){ _, _ ->
                }
                .show()
        }

        // Editing starts disabled because no room is joined yet. The screen is kept on so a
        // receiving phone stays awake.
        setEnableBtn(false)
        setVibrateBtn()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Lets a long pattern scroll inside the text view.
        binding.vibrationText.movementMethod = ScrollingMovementMethod()

    }

    /**
     * Each resume also advances the review counter.
     */
    override fun onResume() {
        super.onResume()
        /**
         * showing review
         * *******/
        showAppReview()
        /******/
    }

    override fun onDestroy() {
        super.onDestroy()
        // A closed screen neither follows its room nor counts down.
        firestoreSnapshot?.remove()
        timer?.cancel()
    }

    /*************************
     * show in-app review
     * **************************/
    private fun showAppReview(){
        // Counts resumes in the "dataStore" preferences. At counts 20 and 50 a review flow is
        // requested instead. The counter then advances only if that request succeeds, so a failed
        // request is retried on the next resume. From 51 on nothing changes.
        val preferences: SharedPreferences = getSharedPreferences(
            "dataStore", Context.MODE_PRIVATE
        )
        val reviewCount = preferences.getInt("reviewCount", 0)

        if(reviewCount >= 51){
            //return
        }else if(reviewCount == 20 || reviewCount == 50){
            //set up
            val reviewManager = ReviewManagerFactory.create(applicationContext)
            val request = reviewManager.requestReviewFlow()

            request.addOnCompleteListener{ task ->
                if(task.isSuccessful){
                    val reviewInfo = task.result
                    // The counter advances once the request has succeeded, whatever the launched
                    // flow then does.
                    val flow = reviewManager.launchReviewFlow(this, reviewInfo)
                    flow.addOnCompleteListener {
                        //don't care about result
                    }

                    val editor = preferences.edit()
                    editor.putInt("reviewCount", reviewCount + 1)
                    editor.apply()
                }
            }

        }else{
            //countUp
            val editor = preferences.edit()
            editor.putInt("reviewCount", reviewCount + 1)
            editor.apply()
        }

    }

    /*************************************
     * dialog
     * ***************/
    private fun showRoomDialog(){
        //show room dialog
        CustomDialog().show(supportFragmentManager, CustomDialog::class.simpleName)
    }

    private fun disConnectedDialog(){
        val alertDialog = AlertDialog.Builder(this)

        alertDialog.setTitle("Disconnect?")
        alertDialog.setPositiveButton("OK"){ _, _ ->
            disConnectRoom()
        }
        alertDialog.setNegativeButton("Cancel", null)
        alertDialog.show()
    }

    /*********************************************
     *  init enable or not enable text btn
     *****************************/
    private fun setEnableBtn(boolean : Boolean){
        // Toggles the six editing and sending buttons together; the stop and settings buttons stay
        // usable.
        binding.addLongBtn.isEnabled = boolean
        binding.addShortBtn.isEnabled = boolean
        binding.addSpaceBtn.isEnabled = boolean
        binding.backBtn.isEnabled = boolean
        binding.sendBtn.isEnabled = boolean
        binding.clearBtn.isEnabled = boolean

    }

    /************************************
     * total vibration time
     * ******/
    private fun getTotalTime(): Long{

        var time = 0L
        // Each code adds its duration plus one interval.
        for (element in vibrationNumberText){

            if (element.toString() == "1"){
                time += longVibrationTime
            }

            if (element.toString() == "2"){
                time += shortVibrationTime
            }

            if (element.toString() == "3"){
                time += spaceTime
            }
            time += intervalTime
        }

        // Drops one interval for the gap after the last symbol. With default times, "12" gives
        // 600+300+200+300-300 = 1100 ms, and an empty pattern stays at 0.
        if (time > 0L){
            time -= intervalTime
        }

        return time
    }

    /**
     * Reads vibrationNumberText and the activity's own durations, not a received pattern's values.
     */
    fun setTotalTime(){
        val totalTime = getTotalTime()
        binding.totalTimeText.text = "total time: ${totalTime} ms"
    }

    /********************************
     * vibration btn
     * *************/
    private fun setVibrateBtn(){

        // Each symbol button appends to both strings, redraws the text and refreshes the total.
        binding.addLongBtn.setOnClickListener{
            vibrationText += "－"
            vibrationNumberText += "1"
            binding.vibrationText.text = vibrationText
            setTotalTime()
        }

        binding.addShortBtn.setOnClickListener{
            vibrationText += "・"
            vibrationNumberText += "2"
            binding.vibrationText.text = vibrationText
            setTotalTime()
        }

        binding.addSpaceBtn.setOnClickListener{
            vibrationText += "　"
            vibrationNumberText += "3"
            binding.vibrationText.text = vibrationText
            setTotalTime()
        }

        binding.backBtn.setOnClickListener{
            // Because both strings share a length, checking one is enough before dropping the last
            // character of each.
            if(vibrationText.isEmpty()){
                return@setOnClickListener
            }
            vibrationText = vibrationText.dropLast(1)
            binding.vibrationText.text = vibrationText
            vibrationNumberText = vibrationNumberText.dropLast(1)

            setTotalTime()
        }

        binding.clearBtn.setOnClickListener{
            // Clearing everything asks for confirmation first.
            AlertDialog.Builder(this)
                .setTitle("Delete All ?")
                .setPositiveButton("YES"){_, _ ->
                    textClear()
                }
                .setNegativeButton("NO"){ _, _ ->
                }
                .show()
        }

    }

    /**
     * Also used when the mode changes, so a half-built pattern never survives a switch.
     */
    private fun textClear(){
        vibrationText = ""
        vibrationNumberText = ""
        binding.vibrationText.text = vibrationText
        setTotalTime()
    }

    /****************************************
     * enter room
     * **************/
    fun enterRoom(roomNumber: String){
        // The progress indicator is hidden once the listener is registered, or when fetching or
        // creating the room fails.
        binding.progress.visibility = View.VISIBLE
        mRoomNumber = roomNumber
        //check room number -> add or set observer
        val db = FirebaseFirestore.getInstance()
        db.collection("Rooms")
            .document(mRoomNumber)
            .get()
            .addOnSuccessListener{
                // A missing document (no data) is created first, and the listener is attached once
                // that write succeeds. An existing room gets the listener right away and keeps its
                // stored pattern.
                if(it.data == null) {
                    // まだデータがない時 -> set data
                    addFirebaseRoomData()
                }else{
                    //data取得 -> set observer
                    setFirestoreSnapshot()
                }
            }
            .addOnFailureListener{
                Log.d("TEST", it.toString())
                binding.progress.visibility = View.GONE
            }

    }

    /**
     * Resets the room state and removes the listener so snapshots of the old room stop arriving.
     */
    private fun disConnectRoom(){
        binding.roomBatu.visibility = View.GONE
        isConnected = false
        mRoomNumber = ""
        seqNumber = 0L // nothing of the next room has been seen yet
        binding.roomName.text = "Room: None"
        textClear()
        stopVibrate()
        setEnableBtn(false)
        firestoreSnapshot?.remove()
    }

    private fun addFirebaseRoomData(){

        // firebaseデータを作成
        // A new room starts from a non-zero number, since 0 means no document has been seen
        // yet: a phone that joins it then plays the first pattern sent there.
        seqNumber ++
        val roomData = hashMapOf(
            "short" to shortVibrationTime,
            "long" to longVibrationTime,
            "interval" to intervalTime,
            "space" to spaceTime,
            "pattern" to "",
            "seqNumber" to seqNumber // to check same elements
        )

        // The write replaces any existing content. After a disconnect seqNumber goes from 0 to 1,
        // and the first snapshot then matches it, so nothing plays.
        val db = FirebaseFirestore.getInstance()
        db.collection("Rooms")
            .document(mRoomNumber)
            .set(roomData)
            .addOnSuccessListener {
                setFirestoreSnapshot()
            }
            .addOnFailureListener{
                binding.progress.visibility = View.GONE
            }

    }
    /*******************************************
     * vibration store
     * **********/
    private fun sendVibrationData(){
        // Nothing is sent while the shown text is empty.
        if(binding.vibrationText.text.length == 0){
            return
        }
        // Raising the number makes receivers treat the write as new. For example, if 4 was last
        // seen, 5 is written, and each receiver that last saw 4 plays it.
        seqNumber ++
        val roomData = hashMapOf(
            "short" to shortVibrationTime,
            "long" to longVibrationTime,
            "interval" to intervalTime,
            "space" to spaceTime,
            "pattern" to vibrationNumberText,
            "seqNumber" to seqNumber // to check same elements
        )

        val db = FirebaseFirestore.getInstance()
        db.collection("Rooms")
            .document(mRoomNumber)
            .set(roomData)
            .addOnSuccessListener {
                // The countdown starts only after the write is confirmed.
                Toast.makeText(applicationContext, "Send Success", Toast.LENGTH_SHORT).show()
                startTimer()
            }
            .addOnFailureListener{
                Log.d("TEST", it.toString())
            }
    }

    private fun setFirestoreSnapshot(){

        // Every snapshot, including the first one right after registration, marks the phone
        // connected, shows the room name and sets the buttons for the current mode.
        val docRef = Firebase.firestore.collection("Rooms").document(mRoomNumber)
        firestoreSnapshot = docRef.addSnapshotListener { snapshot, e ->
            if (e != null) {
                Log.w("TEST", "Listen failed.", e)
                return@addSnapshotListener
            }

            if (snapshot != null && snapshot.exists()) {

                isConnected = true
                binding.roomBatu.visibility = View.VISIBLE

                val data = snapshot.data

                val roomName = "Room: $mRoomNumber"
                binding.roomName.text = roomName

                if(userStatus == 1){
                    setEnableBtn(true)
                }else{
                    setEnableBtn(false)
                }

                // Firestore returns whole numbers as Long, and this activity writes seqNumber as a
                // Long.
                val seqNumberReceived = data?.get("seqNumber") as Long

                //同じデータが来て居ないはず 無視
                if(userStatus == 0 && seqNumber != seqNumberReceived && seqNumber != 0L){

                    // These locals shadow the fields, so the waveform uses the sender's durations.
                    val longTime = data?.get("long") as Long
                    val shortTime = data?.get("short") as Long
                    val intervalTime = data?.get("interval") as Long
                    val spaceTime = data?.get("space") as Long
                    val pattern = data?.get("pattern") as String

                    // Builds a waveform of alternating off/on durations that starts with an off
                    // period. With default times, "132" gives [300, 600, 1600, 200]. The 1600 is
                    // the space (1000+300) plus the interval before the short vibration. Trailing
                    // spaces add nothing, and spaces alone play nothing.
                    val vibrationTime: MutableList<Long> = mutableListOf()
                    var tempTime = 0L
                    var tempTextPattern = ""

                    for(element in pattern){

                        if (element.toString() == "3"){
                            tempTextPattern += "　"
                            tempTime += spaceTime + intervalTime
                        }else{

                            vibrationTime.add(tempTime + intervalTime) //wait before vibration (interval + spaces)
                            tempTime = 0L

                            if (element.toString() == "1"){
                                tempTextPattern += "－"
                                vibrationTime.add(longTime)
                            }

                            if (element.toString() == "2"){
                                tempTextPattern += "・"
                                vibrationTime.add(shortTime)
                            }

                        }

                    }

                    //text change
                    binding.vibrationText.text = tempTextPattern
                    setTotalTime()
                    // An empty pattern, or one of spaces only, yields no timings and is not
                    // played.
                    if(vibrationTime.isNotEmpty()){
                        startVibrate(vibrationTime.toLongArray())
                    }

                }

                // Updated in every mode, so a transmitting phone's next send continues from the
                // room's latest number.
                seqNumber = seqNumberReceived

            } else {
                Log.d("TEST", "Current data: null")
            }
        }
        // Hidden as soon as the listener is registered, before its first snapshot arrives.
        binding.progress.visibility = View.GONE

    }

    private fun startVibrate(time: LongArray){

        // Repeat index -1 plays the waveform once. On API 26 and above the vibration is tagged
        // with alarm usage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Oreo(ver 8.0)以降の場合
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build()
            val effect = VibrationEffect.createWaveform(time, -1)
            vibrator.vibrate(effect, audioAttributes)

        } else {
            //　Oreo(ver8.0)以前の場合
            @Suppress("DEPRECATION")
            vibrator.vibrate(time, -1)
        }

    }

    private fun stopVibrate(){
        // Cancels whatever pattern the vibrator is playing.
        vibrator.cancel()
        isVibrate = false
    }

    private fun startTimer(){
        // Counts down from the total in 100 ms steps. A total of 1100 reaches 0 after 11 ticks and
        // stops, while 150 shows 50 and then -50 before stopping.
        timerCount = getTotalTime().toInt()
        binding.timerText.text = "Timer: $timerCount ms"
        timer = Timer()
        timer?.schedule(object: TimerTask(){
            override fun run() {
                // TimerTask runs on the timer's own thread, so view updates are posted to the main
                // thread.
                runOnUiThread {
                    timerCount -= 100
                    binding.timerText.text = "Timer: $timerCount ms"
                    Log.d("TEST11", timerCount.toString())
                    if(timerCount <= 0){
                        timer?.cancel()
                    }
                }
            }

        }, 100, 100)
    }

}
