package in.sixsix.paapp.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.sixsix.paapp.Model.Response.AssistantResponseModel;
import in.sixsix.paapp.R;
import in.sixsix.paapp.Utilities.DB;
import in.sixsix.paapp.Utilities.PreferenceConnector;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Holds the conversation list, the one live speech engine and the one live recognizer, plus the
 * answers collected so far; each prompt replaces the previous engine and each listen replaces the
 * previous recognizer.
 */
public class PaappAssistant extends Activity {
    /**
     * The current speech engine; texttospeech shuts down the old one and builds a new one for
     * every prompt.
     */
    TextToSpeech t1;
    ArrayList<String> data= new ArrayList<>();
    private SpeechRecognizer speechRecognizer;
    RecyclerView assistant_recycler;
    /**
     * currentVolume is the music-stream volume saved just before it is raised to maximum, and is
     * put back when an utterance ends or the activity pauses.
     */
    AudioManager audioManager ;
    int currentVolume;
    /**
     * Conversation shown in the list; type "1" marks a line spoken by the assistant and "2" a line
     * recognized from the user.
     */
    ArrayList<AssistantResponseModel.assistant> assist= new ArrayList<>();
    MessageListAdapter messageListAdapter;
    SQLiteDatabase pa_db;
    String timeregx="^(?:(?:([01]?\\d|2[0-3]):)?([0-5]?\\d):)?([0-5]?\\d)$";
    /**
     * Answers carried between dialogue steps: the appointment date, its start and end time, and
     * the to-do description, each set by one step and read by the final insert.
     */
    String dateappoint,fromappoint,toappoint,tododesc;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paapp_assistant);
        assistant_recycler=findViewById(R.id.assistant_recycler);
        // The list is attached before the greeting so that the greeting's message has somewhere to
        // show.
        setrecycler();
        String sampleText ="Hello boss";
        // The empty step name sends the user's first reply to checkdb.
        texttospeech(sampleText,"");
    }
    /**
     * Builds a new adapter over the same assist list on every call, so every message is bound
     * again; it is called after each added message instead of notifying the old adapter.
     */
    public void setrecycler(){
        assistant_recycler.removeAllViews();
        Toast.makeText(this, "List size"+assist.size(), Toast.LENGTH_SHORT).show();
        Log.e("listsize",""+assist.size());
        messageListAdapter = new MessageListAdapter(this, assist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PaappAssistant.this, LinearLayoutManager.VERTICAL, false);
        assistant_recycler.setLayoutManager(linearLayoutManager);
        assistant_recycler.setAdapter(messageListAdapter);

    }
    /**
     * Speaks response and, when the utterance is done, starts listening with type, so type decides
     * which handler receives the user's next reply. The message is added to the list inside
     * onInit, so it only appears if the engine initialises without error.
     */
    public void texttospeech(final String response, final String type) {
        if (t1 != null)
            t1.shutdown();
        t1 = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                try {
                    // Voice listing and selection exist only from API 21, so older devices keep
                    // the engine's default voice.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        t1.getVoices();
                        Voice thisVoice = null;
                        // Takes the first voice whose name contains both "#male" and "en-us"; if
                        // none matches, the default voice stays.
                        for (Voice voice: t1.getVoices()) {
                            if (voice.getName().contains("#male"))
                                if (voice.getName().contains("en-us")) {
                                    thisVoice = voice;
                                    break;
                                }
                        }
                        if (thisVoice != null)
                            t1.setVoice(thisVoice);
                    }
                }catch (Exception e){
                    Log.e("voice",""+e);
                }

                    audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    // Saves the music volume before forcing it to maximum, so onDone and onPause
                    // can restore it.
                    currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),0);

                    Bundle bundleOfTTSParameters = new Bundle();
                    bundleOfTTSParameters.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, 2);
                    bundleOfTTSParameters.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");
                    HashMap<String, String> speakHashMap = new HashMap<>();

                    // QUEUE_FLUSH drops anything still queued on this engine before speaking the
                    // new text.
                    t1.speak(response, TextToSpeech.QUEUE_FLUSH, bundleOfTTSParameters, "UniqueID");

                    assist.add(new AssistantResponseModel.assistant(response,"1"));
                    setrecycler();
                }
            }

        });

        // Set right after construction, so it is registered on the new engine before the speak
        // call inside onInit.
        t1.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                Log.e("TextToSpeech", "On Start");
            }

            @Override
            public void onDone(String utteranceId) {
                // The volume is restored before anything else, then listening is moved to the main
                // thread, since speech recognizers are driven from the main thread and this
                // callback may arrive elsewhere.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                PaappAssistant.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "Done Event Listener", Toast.LENGTH_LONG).show();
                        Log.e("TextToSpeech", "On Done");
                        speechtotext(type);
                    }
                });
            }

            @Override
            public void onError(String utteranceId) {
                // Only logs; listening is started from onDone alone, so no reply is awaited after
                // a failed utterance.
                Log.e("TextToSpeech", "On Error");
            }
        });
    }
    /**
     * Replaces any earlier recognizer and listens once with a free-form model in the device
     * locale; the listener's onResults routes the reply by type.
     */
    public void speechtotext(final String type){
        Log.e("okay","okay");
        if (speechRecognizer != null)
            speechRecognizer.destroy();
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        final Intent speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        speechRecognizer.startListening(speechRecognizerIntent);

        speechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle bundle) {

            }

            @Override
            public void onBeginningOfSpeech() {
                Toast.makeText(PaappAssistant.this, "Listening...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRmsChanged(float v) {

            }

            @Override
            public void onBufferReceived(byte[] bytes) {

            }

            @Override
            public void onEndOfSpeech() {
            }

            // Recognition errors are ignored, so no handler runs and no new prompt is spoken.
            @Override
            public void onError(int i) {

            }

            @Override
            public void onResults(Bundle bundle) {
                // Only the top-ranked match, at index 0, is used by every branch below.
                ArrayList<String> matches = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                Toast.makeText(PaappAssistant.this,""+matches.get(0), Toast.LENGTH_SHORT).show();
                // Recorded as a user line ("2") before routing, so the reply is on screen before
                // the next prompt.
                assist.add(new AssistantResponseModel.assistant(matches.get(0),"2"));
                setrecycler();
                // type names the step of the dialogue this reply answers
                if (type.equalsIgnoreCase(""))
                checkdb(matches.get(0));
                else if (type.equalsIgnoreCase("appointment"))
                    checkappointmentwhen(matches.get(0));
                else if (type.equalsIgnoreCase("todo"))
                    checktodo(matches.get(0));
                else if (type.equalsIgnoreCase("tododesc"))
                    inserttododesc(matches.get(0));
                else if (type.equalsIgnoreCase("tododate")){
                    Toast.makeText(PaappAssistant.this, "tododate", Toast.LENGTH_SHORT).show();
                    inserttodo(matches.get(0));}
                else if (type.equalsIgnoreCase("appointmentfrom")){
                    Toast.makeText(PaappAssistant.this, "tododate", Toast.LENGTH_SHORT).show();
                    checkappointmentfrom(matches.get(0));}
                else if (type.equalsIgnoreCase("appointmentto")){
                    Toast.makeText(PaappAssistant.this, "tododate", Toast.LENGTH_SHORT).show();
                    checkappointmentto(matches.get(0));}
                else if (type.equalsIgnoreCase("appointmentdesc")){
                    Toast.makeText(PaappAssistant.this, "tododate", Toast.LENGTH_SHORT).show();
                    checkappointmentdesc(matches.get(0));}
            }



            @Override
            public void onPartialResults(Bundle bundle) {

            }

            @Override
            public void onEvent(int i, Bundle bundle) {

            }
        });

    }
    @Override
    public void onPause(){
        // Stops and shuts down the engine and restores the saved volume; the volume is only
        // restored when an engine exists.
        if(t1 !=null){
            t1.stop();
            t1.shutdown();
            if (audioManager != null)
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
        }
        super.onPause();
    }
    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Releases the recognizer from the last listen, if one was created.
        if(speechRecognizer != null)
            speechRecognizer.destroy();
    }
    /**
     * Matches the first-turn reply by case-sensitive substring tests in order, and the first
     * branch whose words are all present wins. For example "create an appointment" speaks "when"
     * with step "appointment". Any reply containing the letters "no", such as "know", reaches the
     * farewell branch unless an earlier branch matched.
     */
    public void checkdb(String input){
        if (input.contains("create")&&input.contains("appointment")) {
           String response= "when";
           texttospeech(response,"appointment");
        }
        else if (input.contains("from")&&input.contains("to")) {
            String response= "When";
            texttospeech(response,"appointment");
            Log.e("time",""+input.substring(4,8));
        }
        else if (input.contains("check")&&input.contains("appointment")&&input.contains("today's")) {
            String userid= PreferenceConnector.readString(PaappAssistant.this,PreferenceConnector.userid,"");
            pa_db = this.openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
            String datecurrent= getcurrentdate();
            // Dates are stored and compared as dd-MM-yyyy text, the same format getcurrentdate
            // produces, so this counts the current user's appointments for today.
            Cursor cursor_appoint1 = pa_db.rawQuery("SELECT * FROM Appointment where user_id = ? AND adate=?", new String[]{userid, datecurrent});
            Log.e("appoint1",""+cursor_appoint1.getCount());
            if (!(cursor_appoint1 == null) && cursor_appoint1.getCount() > 0) {
                String response= "You have"+cursor_appoint1.getCount()+"Appointment Today";
                texttospeech(response,"");}
            else{
                String response= "You have no Appointment today.Anything else boss";
                texttospeech(response,"");
            }
            cursor_appoint1.close();
            pa_db.close();
        }
        else if (input.contains("at")&&input.contains("timing")&&input.contains("appointment")) {
            String response= "Kindly specify the title of appointment";
            texttospeech(response,"appointment");
        }
        else if (input.contains("good morning")) {
            String response= "Good morning boss, How may i help you";
            texttospeech(response,"");
        }
        else if (input.contains("good afternoon")) {
            String response= "Good afternoon boss, How may i help you";
            texttospeech(response,"");
        }
        else if (input.contains("good evening")) {
            String response= "Good evening boss, How may i help you";
            texttospeech(response,"");
        }
        else if (input.contains("no")) {
            String response= "Bubye boss";
            texttospeech(response,"");
            onBackPressed();
        }
        else if (input.contains("check")&&input.contains("to do")&&input.contains("today's")) {
            pa_db = this.openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
            String userid= PreferenceConnector.readString(PaappAssistant.this,PreferenceConnector.userid,"");
            String datecurrent= getcurrentdate();
           Cursor cursor_todo = pa_db.rawQuery("SELECT * FROM ToDoList where user_id = ? AND tdate=?", new String[]{userid, datecurrent});
            Log.e("todolist",""+cursor_todo.getCount());
            if (!(cursor_todo == null) && cursor_todo.getCount() > 0) {
                String response= "You have"+cursor_todo.getCount()+"Todo's to complete today";
                texttospeech(response,"");}
            else{
                String response= "You have no Todo's today.Anything else boss";
                texttospeech(response,"");
            }
           cursor_todo.close();
           pa_db.close();

        }
        else if ((input.contains("create")&&input.contains("to do"))
                ||(input.contains("todo"))||(input.contains("todos"))) {
            String response= "Kindly specify description";
            texttospeech(response,"tododesc");
        }
        else if (input.contains("thank you")) {
            String response= "Bubye boss";
            texttospeech(response,"");
            onBackPressed();
        }
        else if (input.contains("bye")) {
            String response= "Bubye boss";
            texttospeech(response,"");
            onBackPressed();
        }
        else{
            String response= "Sorry boss!! I could n't get you,Kindly repeat again";
            texttospeech(response,"");
        }

    }
    /**
     * Resolves the appointment date: "today" and "now" give today, "tomorrow" gives the next day,
     * and anything else goes through convertDate, which expects a day number, full English month
     * name and four-digit year. A reply that cannot be parsed is stored as spoken.
     */
    public void checkappointmentwhen(String input) {
    	Toast.makeText(this, "Appointment check", Toast.LENGTH_SHORT).show();
       if (input.contains("today")) {
           dateappoint = getcurrentdate();
       }
       else if (input.contains("now")) {
           dateappoint = getcurrentdate();
       }
       else if (input.contains("tomorrow")){
           dateappoint = gettomorrowdate();
       }
       else{
           dateappoint = convertDate(input);
           Log.e("date",""+dateappoint);
       }
       String response= "From time";
       texttospeech(response, "appointmentfrom");
    }
    /**
     * Stores the start time in the form converttime returns, then asks for the end time.
     */
    public void checkappointmentfrom(String input) {
        fromappoint =converttime(input);
        Log.e("toappoint",fromappoint);
    	Toast.makeText(this, "Appointment check", Toast.LENGTH_SHORT).show();
        String response= "To time";
        texttospeech(response, "appointmentto");
    }
    /**
     * Stores the end time the same way, then asks for the description.
     */
    public void checkappointmentto(String input) {
        toappoint =converttime(input);
        Log.e("toappoint",toappoint);
    	Toast.makeText(this, "Appointment check", Toast.LENGTH_SHORT).show();
        String response= "Appointment description";
        texttospeech(response, "appointmentdesc");
    }
    /**
     * Final appointment step: the reply becomes the description, and the row is written with the
     * date and times collected by the three earlier steps.
     */
    public void checkappointmentdesc(String input) {
    	Toast.makeText(this, "Appointment check", Toast.LENGTH_SHORT).show();
       // The int cast keeps only the low 32 bits of the millisecond clock, so these values can be
       // negative; both are read back to back and so are equal or nearly equal.
       int maxValue= (int) System.currentTimeMillis();
       int synccode= (int) System.currentTimeMillis();
	   String userid= PreferenceConnector.readString(PaappAssistant.this,PreferenceConnector.userid,"");
       pa_db = this.openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
       DB.appointment(pa_db, userid, dateappoint, fromappoint, toappoint, input, getcurrentdate(), getcurrenttime(),  0, 0, "", "0", 0,  "", 0, maxValue, synccode, "1");
       pa_db.close();
       String response= "New appointment created!Thankyou boss";
       texttospeech(response, "");
    }
    public void checktodo(String input) {
    	Toast.makeText(this, "todo check", Toast.LENGTH_SHORT).show();

    }
    public void inserttododesc(String input) {
        tododesc=input;
        String response= "At what date you want your todo need to be created";
        texttospeech(response, "tododate");
    }
    /**
     * Resolves the date by the same rules as checkappointmentwhen, then writes the to-do with the
     * description saved by inserttododesc and the current time.
     */
    public void inserttodo(String input) {
        String todate=null ;
        if (input.contains("today")) {
            todate = getcurrentdate();
        }
        else if (input.contains("now")) {
            todate = getcurrentdate();
        }
        else if (input.contains("tomorrow")){
            todate = gettomorrowdate();
        }
        else{
            todate = convertDate(input);
            Log.e("date",""+todate);
        }
        String userid= PreferenceConnector.readString(PaappAssistant.this,PreferenceConnector.userid,"");
        pa_db = this.openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
        DB.todo(pa_db, userid, todate, getcurrenttime(), tododesc, "0", "1");
        pa_db.close();
        String response= "New todo created boss,Thankyou";
        texttospeech(response, "");
    }

    /**
     * Produces the dd-MM-yyyy text used both when saving rows and when looking up today's rows.
     */
    public String getcurrentdate() {
        // Set the date format to Local Format
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(new Date());
    }
    public String gettomorrowdate() {
        Calendar c = Calendar.getInstance();
        c.getTime();
        // Calendar carries over month and year, so the last day of a month becomes the 1st of the
        // next.
        c.add(Calendar.DATE, 1);
        Date currentDatePlusOne = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String tomorrowAsString = sdf.format(currentDatePlusOne);
        return tomorrowAsString;
    }


    /**
     * Combines a 24-hour hour with an AM/PM marker, so 14:05 formats as "14:05 PM".
     */
    public String getcurrenttime() {
        // Set the date format to Local Format
        SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm a", Locale.getDefault());
        sdf1.setTimeZone(TimeZone.getDefault());
        return sdf1.format(new Date());
    }
    /**
     * Parses the whole reply as "dd MMMM yyyy" with English month names and reformats it as
     * dd-MM-yyyy; on failure the original text is returned unchanged.
     */
    private static String convertDate(String dateInMilliseconds) {
        DateFormat originalFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
        DateFormat targetFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date date = null;
        try {
            date = originalFormat.parse(dateInMilliseconds);
        } catch (ParseException e) {
            e.printStackTrace();
            Log.e("originalFormat",""+e);
        }
        String formattedDate = date == null ? dateInMilliseconds : targetFormat.format(date);
        return formattedDate;
    }
    /**
     * For replies containing am or pm, only the first space-separated token is kept and "AM" or
     * "PM" is appended, then parsed as "h:mm aa", or as "h aa" when it has no minutes. For example,
     * "7:30 p.m." becomes "7:30 PM", which formats as "19:30 PM". A reply that cannot be parsed is
     * returned as it is.
     */
    private static String converttime(String dateInMilliseconds) {
        Date date = null;
        String strDate=null;
        DateFormat originalFormat;
        if (dateInMilliseconds.contains("am")||dateInMilliseconds.contains("pm")
        ||dateInMilliseconds.contains("AM")||dateInMilliseconds.contains("PM")||dateInMilliseconds.contains("p.m.")||dateInMilliseconds.contains("a.m.")) {
            // A "pm" or "p.m." marker in any letter case selects PM; any other marker selects AM.
            String lowered = dateInMilliseconds.toLowerCase(Locale.ENGLISH);
            if (!(lowered.contains("pm") || lowered.contains("p.m."))) {
                String[] separated = dateInMilliseconds.split(" ");
                strDate = separated[0] + " AM";
                Log.e("cdate",strDate+separated[0]);
            }
            else{
                String[] separated = dateInMilliseconds.split(" ");
                strDate = separated[0] + " PM";
            }
            originalFormat = new SimpleDateFormat(strDate.contains(":") ? "h:mm aa" : "h aa", Locale.ENGLISH);

        }
        else{
            // Replies without an am/pm marker must look like "hh:mm:ss"; for example "10:15:00"
            // becomes "10:15 AM", while "10:15" fails and is returned as spoken.
            originalFormat = new SimpleDateFormat("hh:mm:ss", Locale.ENGLISH);
            strDate = dateInMilliseconds;
        }
        // Same output shape as getcurrenttime: 24-hour hour followed by the AM/PM marker.
        DateFormat targetFormat = new SimpleDateFormat("HH:mm a");
        try {
            date = originalFormat.parse(strDate);

        } catch (ParseException e) {
            e.printStackTrace();
            Log.e("originalFormat",""+e);
        }
        String formattedDate;
        if (date == null)
            formattedDate = dateInMilliseconds;
        else{
            formattedDate = targetFormat.format(date);
        }
        return formattedDate;

    }

    /**
     * Keeps a reference to the activity's list rather than a copy, so messages added there appear
     * when the adapter is bound again.
     */
    public class MessageListAdapter extends RecyclerView.Adapter {
        private static final int VIEW_TYPE_MESSAGE_SENT = 1;
        private static final int VIEW_TYPE_MESSAGE_RECEIVED = 2;

        private Context mContext;
        private List<AssistantResponseModel.assistant> mMessageList;

        public MessageListAdapter(Context context, List<AssistantResponseModel.assistant> messageList) {
            mContext = context;
            mMessageList = messageList;
        }

        @Override
        public int getItemCount() {
            return mMessageList.size();
        }

        // Determines the appropriate ViewType according to the sender of the message.
        @Override
        public int getItemViewType(int position) {
            AssistantResponseModel.assistant message = (AssistantResponseModel.assistant) mMessageList.get(position);
            // Type "1" uses the assistant layout; every other type, including "2", uses the user
            // layout.
            if ((message.getType()).equalsIgnoreCase("1")) {
                // Message spoken by the assistant
                return VIEW_TYPE_MESSAGE_RECEIVED;
            } else {
                // Message spoken by the user
                return VIEW_TYPE_MESSAGE_SENT;
            }
        }

        // Inflates the appropriate layout according to the ViewType.
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;

            if (viewType == VIEW_TYPE_MESSAGE_SENT) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.user_msg, parent, false);
                return new SentMessageHolder(view);
            } else if (viewType == VIEW_TYPE_MESSAGE_RECEIVED) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.assistant_msg, parent, false);
                return new ReceivedMessageHolder(view);
            }

            return null;
        }

        // Passes the message object to a ViewHolder so that the contents can be bound to UI.
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AssistantResponseModel.assistant message = (AssistantResponseModel.assistant) mMessageList.get(position);

            // The cast always fits because onCreateViewHolder picked the holder class from the
            // same view type.
            switch (holder.getItemViewType()) {
                case VIEW_TYPE_MESSAGE_SENT:
                    ((SentMessageHolder) holder).bind(message);
                    break;
                case VIEW_TYPE_MESSAGE_RECEIVED:
                    ((ReceivedMessageHolder) holder).bind(message);
            }
        }

        /**
         * Binds a user line; the time label gets fixed text rather than the message time.
         */
        private class SentMessageHolder extends RecyclerView.ViewHolder {
            TextView messageText, timeText;

            SentMessageHolder(View itemView) {
                super(itemView);

                messageText = (TextView) itemView.findViewById(R.id.text_message_body);
                timeText = (TextView) itemView.findViewById(R.id.text_message_time);
            }

            void bind(AssistantResponseModel.assistant message) {
                messageText.setText(message.getResponse());

                timeText.setText("11");
            }
        }

        /**
         * Binds an assistant line with a fixed name label and fixed time text; profileImage is
         * looked up but not set here.
         */
        private class ReceivedMessageHolder extends RecyclerView.ViewHolder {
            TextView messageText, timeText, nameText;
            ImageView profileImage;

            ReceivedMessageHolder(View itemView) {
                super(itemView);

                messageText = (TextView) itemView.findViewById(R.id.text_message_body);
                timeText = (TextView) itemView.findViewById(R.id.text_message_time);
                nameText = (TextView) itemView.findViewById(R.id.text_message_name);
                profileImage = (ImageView) itemView.findViewById(R.id.image_message_profile);
            }

            void bind(AssistantResponseModel.assistant message) {
                messageText.setText(message.getResponse());

                timeText.setText("11");
                nameText.setText("Paapp");
            }
        }
    }

}
