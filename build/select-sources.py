#!/usr/bin/env python3
"""Copies src/main/java into the build's source folder, less what build/out-of-build.txt names.
The list reads like .gitignore: one pattern a line under src/main/java (* and [0-9] within a name, **/ across folders);
a later line beats an earlier one, and a line starting with ! takes a path back in.
Usage: select-sources.py ROOT OUT"""
import os, re, shutil, sys

root, out = sys.argv[1:3]
src = os.path.join(root, 'src', 'main', 'java')

def regex(pattern):
    parts = re.split(r'(\*\*/?|\*|\?|\[[^]]*\])', pattern)
    body = ''.join('(.*/)?' if p == '**/' else '.*' if p == '**' else '[^/]*' if p == '*' else '[^/]' if p == '?'
                   else p if p.startswith('[') else re.escape(p) for p in parts)
    return re.compile(body + '(/.*)?$')

rules = []
for line in open(os.path.join(root, 'build', 'out-of-build.txt'), encoding='utf-8'):
    line = line.strip()
    if line and not line.startswith('#'):
        keep = line.startswith('!')
        rules.append((keep, regex(line.lstrip('!'))))

wanted = set()
for dirpath, _, names in os.walk(src):
    for name in names:
        rel = os.path.relpath(os.path.join(dirpath, name), src).replace(os.sep, '/')
        included = True
        for keep, rule in rules:
            if rule.match(rel):
                included = keep
        if included:
            wanted.add(rel)

for dirpath, _, names in os.walk(out):
    for name in names:
        rel = os.path.relpath(os.path.join(dirpath, name), out).replace(os.sep, '/')
        if rel not in wanted:
            os.remove(os.path.join(out, rel))
for rel in wanted:
    source, target = os.path.join(src, rel), os.path.join(out, rel)
    if not os.path.exists(target) or os.path.getmtime(source) > os.path.getmtime(target):
        os.makedirs(os.path.dirname(target), exist_ok=True)
        shutil.copy2(source, target)

# Dagger's processor writes the app's component on each build: its inputs count as changed, so the compiler takes them.
for rel in ('jp/co/bravoro/alligatorxx/App_HiltComponents.java', 'jp/co/bravoro/alligatorxx/Hilt_App.java'):
    if rel in wanted:
        os.utime(os.path.join(out, rel))
