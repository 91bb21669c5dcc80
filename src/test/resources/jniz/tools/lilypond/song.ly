\version "2.24.1"
% automatically converted by musicxml2ly from song.xml
\pointAndClickOff

\header {
    }

\layout {
    \context { \Score
        autoBeaming = ##f
        }
    }
PartVZeroVoiceOne =  \relative fis'' {
    \clef "treble" \numericTimeSignature\time 4/4 \key g \major | % 1
    \tempo 4=120 fis4 b,4 fis'4 }

PartVOneVoiceOne =  \relative b' {
    \clef "treble" \numericTimeSignature\time 4/4 \key g \major | % 1
    \tempo 4=120 b4 r4 r4 }

PartVTwoVoiceOne =  \relative d {
    \clef "bass" \numericTimeSignature\time 4/4 \key g \major | % 1
    \tempo 4=120 d4 r4 r4 }

PartVThreeVoiceOne =  \relative c' {
    \clef "bass" \numericTimeSignature\time 4/4 \key g \major | % 1
    \tempo 4=120 r4 r4 r4 }


% The score definition
\score {
    <<
        
        \new Staff
        <<
            
            \context Staff << 
                \mergeDifferentlyDottedOn\mergeDifferentlyHeadedOn
                \context Voice = "PartVZeroVoiceOne" {  \PartVZeroVoiceOne }
                >>
            >>
        \new Staff
        <<
            
            \context Staff << 
                \mergeDifferentlyDottedOn\mergeDifferentlyHeadedOn
                \context Voice = "PartVOneVoiceOne" {  \PartVOneVoiceOne }
                >>
            >>
        \new Staff
        <<
            
            \context Staff << 
                \mergeDifferentlyDottedOn\mergeDifferentlyHeadedOn
                \context Voice = "PartVTwoVoiceOne" {  \PartVTwoVoiceOne }
                >>
            >>
        \new Staff
        <<
            
            \context Staff << 
                \mergeDifferentlyDottedOn\mergeDifferentlyHeadedOn
                \context Voice = "PartVThreeVoiceOne" {  \PartVThreeVoiceOne }
                >>
            >>
        
        >>
    \layout {}
    % To create MIDI output, uncomment the following line:
    %  \midi {\tempo 4 = 100 }
    }

