/*
 * Fluent builder that collects share fields and launches an ACTION_SEND chooser through the stored
 * Context; share() is the terminal call that sends them.
 */
package app.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ShareBuilder {
    private Uri uri;
    
    private String type;
    
    private String subject = "";
    
    private String title = "";
    
    private String text = "";
    
    private Context ctx;
    
    private ShareBuilder( Context ctx ) { this.ctx = ctx; }
    
    public static ShareBuilder create( Context ctx ) { return new ShareBuilder( ctx ); }
    
    public ShareBuilder setStream( Uri uri, String type ) {
        this.uri = uri;
        this.type = type;
        return this;
    }
    
    public ShareBuilder setType( String type ) {
        // Clearing uri here means a later share() sends no stream, even if setStream was called
        // earlier.
        this.uri = null;
        this.type = type;
        return this;
    }
    
    public ShareBuilder setSubject( String subject ) {
        this.subject = subject;
        return this;
    }
    
    public ShareBuilder setText( String text ) {
        this.text = text;
        return this;
    }
    
    public ShareBuilder setTitle( String title ) {
        this.title = title;
        return this;
    }
    
    public void share() {
        Intent intent = new Intent( Intent.ACTION_SEND );
        // EXTRA_STREAM is added only when a stream was set, while subject and text are always sent
        // and are empty strings by default.
        if ( this.uri != null ) intent.putExtra( Intent.EXTRA_STREAM, this.uri );
        intent.setType( this.type );
        intent.putExtra( Intent.EXTRA_SUBJECT, this.subject );
        intent.putExtra( Intent.EXTRA_TEXT, this.text );
        // The chooser title comes from setTitle and is empty unless that method was called.
        ctx.startActivity( Intent.createChooser( intent, this.title ) );
    }
}
