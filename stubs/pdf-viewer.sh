#!/bin/sh
# Stand-in for a PDF viewer, made the application/pdf handler by stubs/xdg (see
# stubs/xdg/mimeapps.list): it only appends the path of each file it is asked to open to
# stubs/opened.txt.
echo "$1" >> "$(dirname "$0")/opened.txt"
