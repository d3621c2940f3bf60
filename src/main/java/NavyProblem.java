/*
 * Shows a key-driven sequence of eight pages: an instructions page, six pages that each show one
 * centered image loaded from a numbered PNG, and a closing text page. keyPressed moves the page
 * counter within 0 to 7 on key 3 or key 1, then calls the matching page method. Each page method
 * replaces the shared scrollbar and screen fields with new instances, so draw, keyPressed and
 * keyReleased always act on the most recently built container. setup must build page 0 before any
 * key arrives, because the other page methods clear the existing container first.
 */
import javax.microedition.lcdui.Canvas;
import processing.core.PImage;
import processing.core.PMIDlet;

public class NavyProblem extends PMIDlet {
    PScrollBar scrollbar;
    PContainer screen;
    PLabel label0, label1, label2, label3, label4, label5;
    PImageLabel imglabel;

    /**
     * Index of the page on display, held between 0 and 7 by keyPressed: 0 is the instructions, 1
     * to 6 the image pages, 7 the closing text.
     */
    int page;

    public void setup() {
        pginstr();
    }

    /**
     * Builds page 0 as a column of text labels; unlike the other page methods it does not clear a
     * previous container, so it can run from setup while screen is still null.
     */
    public void pginstr() {
        scrollbar = new PScrollBar();
        scrollbar.setBounds( width-4, 0, 4, height );

        screen = new PContainer();
        screen.scrolling = true;
        screen.scrollbar = scrollbar;
        screen.setBounds( 0, 0, width-4, height );

        // y is the top of the next label: each label is laid out at x 4 with width width-8, and y
        // then moves to 4 pixels below its computed bottom, so a label at y 0 that gets height 12
        // puts the next one at 16.
        int y=0;
        PLabel label0 = new PLabel("Key3 - Next Page");
        label0.calculateBounds( 4, y, width-8, height );
        label0.fontColor = color(255,0,0);
        y=label0.y + label0.height + 4;
        screen.add(label0); 
        
        PLabel label1 = new PLabel("Key1 - Previous Page");
        label1.calculateBounds( 4, y, width-8, Integer.MAX_VALUE );
        label1.fontColor = color(255,0,0);
        y=label1.y + label1.height + 4;
        screen.add(label1); 
        
        PLabel label2 = new PLabel("Navy Problem");
        label2.calculateBounds( 4, y, width-8, Integer.MAX_VALUE );
        y=label2.y + label2.height + 4;
        screen.add(label2); 
        
        PLabel label3 = new PLabel("Created by Jane Doe with MOBILE PROCESSING.");
        label3.calculateBounds( 4, y, width-8, Integer.MAX_VALUE );
        label3.fontColor = color(0,0,255);
        y=label3.y + label3.height + 4;
        screen.add(label3); 
        
        PLabel label4 = new PLabel("MOBILE PROCESSING is licensed under LGPL. http://mobile.processing.org");
        label4.calculateBounds( 4, y, width-8, Integer.MAX_VALUE );
        label4.fontColor = color(0,0,255);
        y=label4.y + label4.height + 4;
        screen.add(label4); 

        
        // Initialized only after every child is added, then given focus so the keys forwarded from
        // keyPressed and keyReleased reach it.
        screen.initialize();
        screen.acceptFocus();
    }

    /**
     * Builds page 1; pg1 to pg6 differ only in the image file they load. The old container is
     * cleared before the fields are replaced, so screen must already exist.
     */
    public void pg1() {
        screen.clear();
        scrollbar = new PScrollBar();
        scrollbar.setBounds( width-4, 0, 4, height );

        screen = new PContainer();
        screen.scrolling = true;
        screen.scrollbar = scrollbar;
        screen.setBounds( 0, 0, width-4, height );
        PImage  img = loadImage("1.png"); // Load an image to display
        imglabel = new PImageLabel(img);  // Create label for the image
        // Centers the image in the width-4 area left of the scrollbar: with width 176 and a
        // 100-pixel image, x is (172-100)/2 = 36; an image wider than 172 pixels gets a negative
        // x.
        imglabel.setBounds( (width-4-img.width)/2, 0, img.width, img.height );  
        screen.add(imglabel);  
        screen.initialize();
        screen.acceptFocus();

    }

    public void pg2() {
        screen.clear();
        scrollbar = new PScrollBar();
        scrollbar.setBounds( width-4, 0, 4, height );

        screen = new PContainer();
        screen.scrolling = true;
        screen.scrollbar = scrollbar;
        screen.setBounds( 0, 0, width-4, height );
        PImage  img2 = loadImage("2.png"); // Load an image to display
        imglabel = new PImageLabel(img2);  // Create label for the image
        imglabel.setBounds( (width-4-img2.width)/2, 0, img2.width, img2.height );   
        screen.add(imglabel);          
        screen.initialize();
        screen.acceptFocus();

    }

    public void pg3() {
        screen.clear();
        scrollbar = new PScrollBar();
        scrollbar.setBounds( width-4, 0, 4, height );

        screen = new PContainer();
        screen.scrolling = true;
        screen.scrollbar = scrollbar;
        screen.setBounds( 0, 0, width-4, height );
        PImage  img3 = loadImage("3.png"); 
        imglabel = new PImageLabel(img3);  
        imglabel.setBounds( (width-4-img3.width)/2, 0, img3.width, img3.height );   
        screen.add(imglabel);          
        screen.initialize();
        screen.acceptFocus();

    }

    public void pg4() {
        screen.clear();
        scrollbar = new PScrollBar();
        scrollbar.setBounds( width-4, 0, 4, height );

        screen = new PContainer();
        screen.scrolling = true;
        screen.scrollbar = scrollbar;
        screen.setBounds( 0, 0, width-4, height );
        PImage  img4 = loadImage("4.png"); 
        imglabel = new PImageLabel(img4);  
        imglabel.setBounds( (width-4-img4.width)/2, 0, img4.width, img4.height );   
        screen.add(imglabel);          
        screen.initialize();
        screen.acceptFocus();

    }

    public void pg5() {
        screen.clear();
        scrollbar = new PScrollBar();
        scrollbar.setBounds( width-4, 0, 4, height );

        screen = new PContainer();
        screen.scrolling = true;
        screen.scrollbar = scrollbar;
        screen.setBounds( 0, 0, width-4, height );
        PImage  img5 = loadImage("5.png"); 
        imglabel = new PImageLabel(img5);  
        imglabel.setBounds( (width-4-img5.width)/2, 0, img5.width, img5.height );   
        screen.add(imglabel);          
        screen.initialize();
        screen.acceptFocus();

    }

    public void pg6() {
        screen.clear();
        scrollbar = new PScrollBar();
        scrollbar.setBounds( width-4, 0, 4, height );

        screen = new PContainer();
        screen.scrolling = true;
        screen.scrollbar = scrollbar;
        screen.setBounds( 0, 0, width-4, height );
        PImage  img6 = loadImage("6.png"); 
        imglabel = new PImageLabel(img6);  
        imglabel.setBounds( (width-4-img6.width)/2, 0, img6.width, img6.height );  
        screen.add(imglabel);           
        screen.initialize();
        screen.acceptFocus();

    }

    /**
     * Builds the closing page, stacking labels 4 pixels apart the same way pginstr does.
     */
    public void pg7() {
        screen.clear();
        scrollbar = new PScrollBar();
        scrollbar.setBounds( width-4, 0, 4, height );

        screen = new PContainer();
        screen.scrolling = true;
        screen.scrollbar = scrollbar;
        screen.setBounds( 0, 0, width-4, height );

        int y=0;
        PLabel label1 = new PLabel("THE END.");
        label1.calculateBounds( 4, y, width-8, Integer.MAX_VALUE );
        label1.fontColor = color(255,0,0);
        y=label1.y + label1.height + 4;
        screen.add(label1);        
        
        PLabel label2 = new PLabel("Navy Problem - Created by Jane Doe.");
        label2.calculateBounds( 4, y, width-8, Integer.MAX_VALUE );
        label2.fontColor = color(0,0,255);
        y=label2.y + label2.height + 4;
        screen.add(label2); 
        
        PLabel label3 = new PLabel("Email: jane.doe@mail.example");
        label3.calculateBounds( 4, y, width-8, Integer.MAX_VALUE );
        label3.fontColor = color(0,0,255);
        y=label3.y + label3.height + 4;
        screen.add(label3);         
        
        screen.initialize();
        screen.acceptFocus();

    }

    /**
     * Delegates to whichever container the last page method stored in screen.
     */
    public void draw() {
        screen.draw();                      // draw the view

    }

    public void keyPressed() {
        // Key 3 goes to the next page, key 1 to the previous page
        if(rawKeyCode==Canvas.KEY_NUM3) { 
            if(page==7){page=7;}
            else{page++;}
        }
        if(rawKeyCode==Canvas.KEY_NUM1) { 
            if (page==0){page=0;}
            else{page--;}
        }
        // The rebuild runs only for keys 1 and 3; any other key leaves the current page in place
        // and only reaches the container below.
        if(rawKeyCode==Canvas.KEY_NUM3 || rawKeyCode==Canvas.KEY_NUM1) { 
            if (page==0){pginstr();}
            if (page==1){pg1();}
            if (page==2){pg2();}
            if (page==3){pg3();}
            if (page==4){pg4();}
            if (page==5){pg5();}
            if (page==6){pg6();}
            if (page==7){pg7();}
        }
        // Runs after any rebuild, so when the page changed the key goes to the new container, not
        // the discarded one.
        screen.keyPressed();

        // Asks for a new frame so the page or the container's response to the key appears.
        redraw();

    }

    /**
     * Forwards the release to the current container, matching the presses it received.
     */
    public void keyReleased() {
        screen.keyReleased();

    }

    private final void resetPage() {
        page = 0;
    }

    /**
     * Starts the counter at 0, so it agrees with the instructions page that setup builds.
     */
    public NavyProblem() {
        resetPage();
    }    
}
